/*
 * Supplies the Blizzard campaign: a fixed name, four levels built with the object, and a blue
 * background drawable id; CampaignManager keeps it at index 1.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;
import com.elridor.terminal.model.level.LevelB1;
import com.elridor.terminal.model.level.LevelB2;
import com.elridor.terminal.model.level.LevelB3;
import com.elridor.terminal.model.level.LevelB4;

public class BlizzardCampaign implements Campaign {

    private final String name;
    /**
     * getLevels returns this array itself; index 0 holds LevelB1 and index 3 holds LevelB4.
     */
    private final Level[] levels = {new LevelB1(), new LevelB2(), new LevelB3(), new LevelB4()};

    public BlizzardCampaign() {
        name = "Blizzard";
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
        return R.drawable.ls_bg_blue;
    }

}
