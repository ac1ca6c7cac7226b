/*
 * Shared base for dialogs: it keeps the activity and its layout inflater, and leaves the dialog
 * field for a subclass to build.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class BaseDialog
{
	protected final Activity activity;
	protected final LayoutInflater inflater;
	protected AlertDialog dialog;

	public BaseDialog(final Activity activity)
	{
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	}

	/**
	 * Writes n in decimal to the TextView with the given id under view, e.g. 42 becomes "42".
	 */
	protected static void setNumberText( View view, int id, int n )
	{
		TextView text = (TextView) view.findViewById( id );
		text.setText( String.valueOf( n ) );
	}

	/**
	 * Throws NullPointerException unless a subclass has assigned dialog, and shows on the calling
	 * thread, which must be the UI thread.
	 */
	public final void show()
	{
		dialog.show();
	}
}
