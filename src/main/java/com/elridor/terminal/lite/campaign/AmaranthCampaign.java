/*
 * Supplies the Amaranth campaign: a fixed name, four levels built with the object, and a red
 * background drawable id; CampaignManager keeps it at index 0.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;
import com.elridor.terminal.model.level.LevelA1;
import com.elridor.terminal.model.level.LevelA2;
import com.elridor.terminal.model.level.LevelA3;
import com.elridor.terminal.model.level.LevelA4;

public class AmaranthCampaign implements Campaign {

    private final String name;
    /**
     * The array order gives the level indexes, LevelA1 at 0 to LevelA4 at 3.
     */
    Level[] levels = {new LevelA1(), new LevelA2(), new LevelA3(), new LevelA4()};

    public AmaranthCampaign() {
        name = "Amaranth";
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
        return R.drawable.ls_bg_red;
    }

}
