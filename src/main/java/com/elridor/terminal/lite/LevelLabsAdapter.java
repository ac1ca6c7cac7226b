/*
 * Shows the level-labs levels, each row taking its name, description and image from the theme
 * registry's entry for that level, and opening a properties dialog for its position when clicked.
 * Rows are recycled through a holder kept in the view's tag.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.theme.ThemeRegistry;

public final class LevelLabsAdapter extends ArrayAdapter {

	final Activity activity;
	private final Level[] levels;
	private final LayoutInflater inflater;

	public LevelLabsAdapter(final Activity activity, final Level[] levels) {
		super(activity, R.layout.level_labs_entry, levels);

		this.activity = activity;
		// The same array given to super is kept so getView can index it directly.
		this.levels = levels;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		LevelViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.level_labs_entry, null);
			holder = new LevelViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.level_labs_level_image);
			holder.title = (TextView) view.findViewById(R.id.level_labs_level_name);
			holder.subtitle = (TextView) view.findViewById(R.id.level_labs_level_desc);

			view.setTag(holder);
		} else {
			holder = (LevelViewHolder) view.getTag();
		}

		final Level level = levels[position];
		// The display entry is looked up again on every bind, not cached per row.
		final LevelEntry paint = ThemeRegistry.getInstance().getPaint(level);
		holder.title.setText(paint.getName());
		holder.subtitle.setText(paint.getDescriptionRes());
		holder.icon.setImageResource(paint.getImageRes());

		// A new listener is set on every bind because a recycled view may now show another
		// position; setting it replaces the old one.
		view.setOnClickListener(new EntryClickListener(this, position));

		return view;
	}

}
