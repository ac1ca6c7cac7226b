/*
 * Supplies the Clover campaign: a fixed name, four levels built with the object, and a green
 * background drawable id; CampaignManager keeps it at index 2.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;
import com.elridor.terminal.model.level.LevelC1;
import com.elridor.terminal.model.level.LevelC2;
import com.elridor.terminal.model.level.LevelC3;
import com.elridor.terminal.model.level.LevelC4;

public class CloverCampaign implements Campaign {

    private final String name;
    /**
     * getLevels returns this array itself; index 0 holds LevelC1 and index 3 holds LevelC4.
     */
    private final Level[] levels = {new LevelC1(), new LevelC2(), new LevelC3(), new LevelC4()};

    public CloverCampaign() {
        name = "Clover";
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
        return R.drawable.ls_bg_green;
    }

}
