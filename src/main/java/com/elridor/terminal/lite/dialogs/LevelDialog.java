/*
 * Builds the dialog for one campaign level using one of two layouts. With no saved record it shows
 * the level's rounds and health points. With a record it shows that play's actions, used rounds,
 * health left and seconds. Both layouts get the level's medal section and a play button that
 * starts the level.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.view.View;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.theme.ThemeCatalog;
import com.elridor.terminal.lite.view.Expandable;

public final class LevelDialog extends BaseDialog {

    public LevelDialog(Activity activity, int icon, LevelRecord record, String title, int campaign, int level) {
        super(activity);
        // Looked up in both branches, since the medals always come from the level data, even when
        // a record is shown.
        Level levelData = ThemeCatalog.getInstance().getKey(campaign, level);
        View view;
        if (record == null) {
            view = inflater.inflate(R.layout.level_properties_dialog, null);
            setNumberText(view, R.id.level_properties_dialog_rounds_text, levelData.getRounds());
            setNumberText(view, R.id.level_properties_dialog_health_text, levelData.getHealthPoints());
            Expandable medals = (Expandable)view.findViewById(R.id.level_properties_dialog_medals);
            MedalDialog.setupMedalDialog(activity, inflater, medals, levelData);
        } else {
        	// show level result
            view = inflater.inflate(R.layout.level_result_entries_dialog, null);
            setNumberText(view, R.id.level_result_entries_actions_text, record.getActions());
            setNumberText(view, R.id.level_result_entries_rounds_text, record.getUsedRounds());
            setNumberText(view, R.id.level_result_entries_health_text, record.getHealthLeft());
            setNumberText(view, R.id.level_result_entries_time_text, record.getSeconds());
            Expandable medals = (Expandable)view.findViewById(R.id.level_result_entries_medals);
            MedalDialog.setupMedalDialog(activity, inflater, medals, levelData);
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setTitle(title);
        builder.setIcon(icon);
        builder.setPositiveButton(R.string.preview_dialog_play_level, new PlayLevelListener(this, activity, campaign, level));
        // Stored in the inherited dialog field, since this class declares none of its own.
        dialog = builder.create();
    }
}
