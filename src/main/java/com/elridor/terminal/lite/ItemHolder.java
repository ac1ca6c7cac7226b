package com.elridor.terminal.lite;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a list item.
 */
final class ItemHolder {
	public TextView label;
	public ImageView icon;
	public TextView subtitle;

	/**
	 * Creates a new holder for a list item.
	 * 
	 * @param owner
	 *            The host {@link AchievementAdapter}.
	 */
	ItemHolder(AchievementAdapter owner) {
		super();
		this.owner = owner;
	}

	private AchievementAdapter owner;
}
