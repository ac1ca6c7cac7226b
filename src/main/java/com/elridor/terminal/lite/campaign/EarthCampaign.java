/*
 * Supplies the Earth campaign: a fixed name, four levels built with the object, and a yellow
 * background drawable id shared with the tutorial; it sits at campaign index 4.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;
import com.elridor.terminal.model.level.LevelE1;
import com.elridor.terminal.model.level.LevelE2;
import com.elridor.terminal.model.level.LevelE3;
import com.elridor.terminal.model.level.LevelE4;

public class EarthCampaign implements Campaign {

    private final String name;
    /**
     * Index 0 holds LevelE1 and index 3 holds LevelE4, the order that getLevel uses.
     */
    private final Level[] levels = {new LevelE1(), new LevelE2(), new LevelE3(), new LevelE4()};

    public EarthCampaign() {
        name = "Earth";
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
