/*
 * Supplies the Fallow campaign, last in CampaignManager's list at index 5: a fixed name, four
 * levels built with the object, and a neutral background drawable id.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;
import com.elridor.terminal.model.level.LevelF1;
import com.elridor.terminal.model.level.LevelF2;
import com.elridor.terminal.model.level.LevelF3;
import com.elridor.terminal.model.level.LevelF4;

public class Fallow implements Campaign {
	
    private final String name;
    /**
     * getLevels returns this array itself; index 0 holds LevelF1 and index 3 holds LevelF4.
     */
    private final Level[] levels = {new LevelF1(), new LevelF2(), new LevelF3(), new LevelF4()};


    public Fallow() {
        name = "Fallow";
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
        return R.drawable.ls_bg_neutral;
    }

}
