package com.elridor.terminal.lite;

import android.app.Activity;
import android.view.View;

import com.elridor.terminal.engine.TerminalException;
import com.elridor.terminal.actions.LevelInfo;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.dialogs.LevelDialog;

public final class LevelClickListener implements View.OnClickListener
{

    private final LevelInfo  campaign;
    private final int        variant;
    private final int        levelId;
    private final LevelRecord      levelInfo;
    private final Activity   activity;
    /**
     * Must be 0 to 3; this is not checked in the constructor, only when the button is clicked.
     */
    private final int        level;

    public LevelClickListener(final Activity theActivity,
            final int theLevelId, final LevelRecord theLevelInfo,
            final LevelInfo theCampaign, final int theVariant,
            final int theLevel)
    {
        this.activity = theActivity;
        this.levelId = theLevelId;
        this.levelInfo = theLevelInfo;
        this.campaign = theCampaign;
        this.variant = theVariant;
        this.level = theLevel;
    }

    @Override
    public final void onClick(final View view)
    {
        String levelLabel;
        switch (this.level)
        {
            case 0:
                levelLabel = "I";
                break;
            case 1:
                levelLabel = "II";
                break;
            case 2:
                levelLabel = "III";
                break;
            case 3:
                levelLabel = "IV";
                break;
            default:
                // Any other level number throws TerminalException at click time, so no dialog
                // opens.
                throw new TerminalException("Wrong level number");
        }

        // For example level 2 of a campaign named N gives the title "N III".
        final String title = this.campaign.getName() + " " + levelLabel;
        final LevelDialog dialog = new LevelDialog(this.activity,
                this.levelId, this.levelInfo, title, this.variant, this.level);
        dialog.show();
    }
}
