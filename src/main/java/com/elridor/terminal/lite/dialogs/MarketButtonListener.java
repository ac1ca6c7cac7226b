package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Market button of the about dialog: opens the market page of the full version.
 */
final class MarketButtonListener implements View.OnClickListener {
    /**
     * The owner dialog is not kept; only the activity is needed to start the market intent.
     */
    MarketButtonListener(AboutDialog owner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.elridor.terminal")));
    }

    private final Activity activity;
}
