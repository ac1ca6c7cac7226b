/*
 * Supplies the Dark Scarlet campaign: a fixed name containing a space, four levels built with the
 * object, and a violet background drawable id; it sits at campaign index 3.
 */
package com.elridor.terminal.lite.campaign;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;
import com.elridor.terminal.model.level.LevelD1;
import com.elridor.terminal.model.level.LevelD2;
import com.elridor.terminal.model.level.LevelD3;
import com.elridor.terminal.model.level.LevelD4;

public class DarkScarletCampaign implements Campaign {

    private final String name;
    /**
     * getLevels returns this array itself; index 0 holds LevelD1 and index 3 holds LevelD4.
     */
    private final Level[] levels = {new LevelD1(), new LevelD2(), new LevelD3(), new LevelD4()};

    public DarkScarletCampaign() {
        name = "Dark Scarlet";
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
        return R.drawable.ls_bg_violet;
    }

}
