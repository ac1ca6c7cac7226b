/*
 * Wipes saved progress: it deletes each stored level record, closes the level DAO, clears the
 * achievements through a second DAO, closes it, and shows a confirmation toast. The button index
 * is ignored.
 */
package com.elridor.terminal.lite;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elridor.terminal.lite.db.AchievementDao;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;

import java.util.List;

final class ResetCampaignsListener implements
        android.content.DialogInterface.OnClickListener
{

    private ResetCampaignsClickListener owner;

    ResetCampaignsListener(final ResetCampaignsClickListener theOwner)
    {
        owner = theOwner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int button)
    {
        final LevelDao levelDao = new LevelDao(owner.activity);
        // All records are fetched first, then each one is deleted in turn.
        final List records = levelDao.getAllLevels();
        for (int i = 0; i < records.size(); i++)
        {
            levelDao.deleteLevel((LevelRecord) records.get(i));
        }

        // Each DAO is closed as soon as its work is done; the achievement DAO is a separate
        // instance.
        levelDao.close();

        final AchievementDao achiDao = new AchievementDao(owner.activity);
        achiDao.clearAchievements();
        achiDao.close();

        Toast.makeText(owner.activity,
                R.string.settings_reset_campaigns_confirmation,
                Toast.LENGTH_SHORT).show();
    }
}
