package com.elridor.terminal.lite.view;

import com.elridor.terminal.lite.dialogs.GameplayDialog;

/** Start information dialog. */
final class HelpDialogTask implements Runnable {
    
    private StageSurfaceView surfaceView;

    HelpDialogTask(StageSurfaceView surfaceView) {
        super();
        this.surfaceView = surfaceView;
    }

    /** Is run on the UI thread. */
    @Override
    public final void run() {
        // This opens the dialog on the view's context. It must run on the UI thread.
        new GameplayDialog(surfaceView.getContext(), false).show();
    }
}
