package com.elridor.terminal.lite.view;

import com.elridor.terminal.lite.dialogs.BoardHelpBuilder;
import com.elridor.terminal.lite.dialogs.BoardHelpDialog;

/** Start to play a level on the UI thread. */
final class LevelStartTask implements Runnable {
    
    private StageSurfaceView surfaceView;
    
    LevelStartTask(StageSurfaceView surfaceView) {
        super();
        this.surfaceView = surfaceView;
    }

    /** Is run on the UI thread. */
    @Override
    public final void run() {
        // Build the help entries for the current level.
        BoardHelpBuilder builder = new BoardHelpBuilder(surfaceView.activity, surfaceView.gameModel.getLevel().getBoard());

        // Create and show the dialog.
        new BoardHelpDialog(surfaceView.activity, builder.getHelpEntries()).show();
    }
}
