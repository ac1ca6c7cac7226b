/*
 * Supplies the tutorial's name, five levels built with the object, and the yellow background
 * drawable id that Earth also uses; CampaignManager keeps it outside the main list, reached
 * through campaign index -1.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;
import com.elridor.terminal.model.level.Tut1;
import com.elridor.terminal.model.level.Tut2;
import com.elridor.terminal.model.level.Tut3;
import com.elridor.terminal.model.level.Tut4;
import com.elridor.terminal.model.level.Tut5;

/**
 * The tutorial, modelled as a Campaign: a list of tutorial levels.
 */
public class TutorialCampaign implements Campaign {

    private final String name;
    /**
     * There are five entries, so valid level indexes run from 0 to 4, Tut1 to Tut5.
     */
    private final Level[] levels = {new Tut1(), new Tut2(), new Tut3(), new Tut4(), new Tut5()};

    public TutorialCampaign() {
        name = "Tutorial";
    }

    @Override
    public Level[] getLevels() {
        return levels;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getLSBackground() {
        return R.drawable.ls_bg_yellow;
    }

}
