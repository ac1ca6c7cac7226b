/*
 * Click listener for one level-labs row that opens a LevelPropertiesDialog over the adapter's
 * activity for that row's index.
 */
package com.elridor.terminal.lite;

import android.view.View;

import com.elridor.terminal.lite.dialogs.LevelPropertiesDialog;

final class EntryClickListener implements View.OnClickListener
{

    private LevelLabsAdapter adapter;
    /**
     * The adapter position captured when getView bound the row.
     */
    private final int        index;

    EntryClickListener(final LevelLabsAdapter theAdapter, final int theIndex)
    {
        adapter = theAdapter;
        index = theIndex;
    }

    @Override
    public final void onClick(final View view)
    {
        final LevelPropertiesDialog dialog = new LevelPropertiesDialog(
                adapter.activity, index);
        dialog.show();
    }
}
