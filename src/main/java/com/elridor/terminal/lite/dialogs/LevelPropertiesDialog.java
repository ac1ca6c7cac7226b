/*
 * Builds the properties dialog for a Level Labs level. The level is looked up by its key, its
 * rounds and health points fill the layout, the medal section is hidden, and the title is the name
 * from the theme registry's entry for that level. The positive button passes the same key on to
 * LevelLabsClickListener.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.view.View;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.theme.ThemeCatalog;
import com.elridor.terminal.lite.theme.ThemeRegistry;
import com.elridor.terminal.lite.view.Expandable;

public final class LevelPropertiesDialog extends BaseDialog {

    public LevelPropertiesDialog(Activity activity, int levelKey) {
        super(activity);
        Level level = ThemeCatalog.getInstance().getLevelLabsKey(levelKey);
        android.view.View view = inflater.inflate(R.layout.level_properties_dialog, null);
        // The rounds field shows the level's rounds and the health field its health points.
        setNumberText(view, R.id.level_properties_dialog_rounds_text, level.getRounds());
        setNumberText(view, R.id.level_properties_dialog_health_text, level.getHealthPoints());
        ((Expandable)view.findViewById(R.id.level_properties_dialog_medals)).setVisibility(View.GONE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setTitle(ThemeRegistry.getInstance().getPaint(level).getName());
        builder.setIcon(R.drawable.levellabs_dialgo_icon);
        builder.setPositiveButton(R.string.preview_dialog_play_level, new LevelLabsClickListener(this, activity, levelKey));
        dialog = builder.create();
    }
}
