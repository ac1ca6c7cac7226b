/*
 * Lets code on any thread drive Android UI: every method wraps its work in a Runnable and posts it
 * to one Handler, so dialogs, toasts and text changes run later on that Handler's thread in the
 * order they were posted. Alert builders use the stored Activity as context. The error and
 * question dialogs are skipped if the activity is already finishing when their runnable runs.
 */
package com.elridor.terminal.lite.render;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

public class DialogHelper {
    private final Activity activity;
    private final Handler handler;
    
    public DialogHelper(Activity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the Looper of the constructing thread, so the helper
        // must be built on the UI thread for posted work to touch views; a thread without a Looper
        // makes this throw.
        handler = new Handler();
    }
    
    /**
     * The dialog and message are captured as finals so the posted runnable can set them later; the
     * call itself returns at once.
     */
    public void setDialogMessage(final ProgressDialog progressDialog, final String msg) {
        final Runnable updateDialog = new Runnable() {
            public void run() {
                progressDialog.setMessage(msg);
            }
        };
        handler.post(updateDialog);
    }
    
    /**
     * Uses the same posting pattern for any TextView, so text can be changed from a thread that
     * must not touch views.
     */
    public void setText(final TextView textView, final String msg) {
        final Runnable updateDialog = new Runnable() {
            public void run() {
                textView.setText(msg);
            }
        };
        handler.post(updateDialog);
    }
    
    /**
     * Queues an arbitrary task behind every update already posted through this helper.
     */
    public void runPost(final Runnable runnable) {
        handler.post(runnable);
    }
    
    /**
     * With a null listener the Ok button only closes the dialog.
     */
    public void showNeutralMessage(final String title, final String message) {
        showNeutralMessage(title, message, null);
    }
    
    public void showNeutralMessage(final String title, final String message,
            final DialogInterface.OnClickListener listener) {
        final Runnable runnable = new Runnable() {
            public void run() {
                final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(title);
                alert.setMessage(message);
                alert.setIcon(android.R.drawable.ic_dialog_info);
                alert.setNeutralButton("Ok", listener);
                alert.show();
            }
        };
        handler.post(runnable);
    }
    
    /**
     * Delegates to showErrorMessage with no listener, so it shows the alert icon and an Ok button
     * that only closes the dialog.
     */
    public void showDialog(final String title, final String message) {
        showErrorMessage(title, message, null);
    }
    
    public void showErrorMessage(final String title, final String message,
            final DialogInterface.OnClickListener listener) {
        final Runnable runnable = new Runnable() {
            public void run() {
                final AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                
                alert.setTitle(title);
                alert.setMessage(message);
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.setNegativeButton("Ok", listener);
                // Checked inside the runnable, at show time, because the activity may start
                // finishing between posting and running.
                if (!activity.isFinishing()) {
                    alert.show();
                }
            }
        };
        handler.post(runnable);
    }
    
    public void showToast(final String text) {
        final Runnable runnable = new Runnable() {
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        };
        
        handler.post(runnable);
    }
    
    public void showQuestion(final String title, final String message,
            final DialogInterface.OnClickListener onOkClickListener,
            final DialogInterface.OnClickListener onCancelClickListener) {
        final Runnable runnable = new Runnable() {
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(title);
                alert.setMessage(message);
                alert.setIcon(android.R.drawable.ic_dialog_info);
                // Yes is the positive button and Cancel the negative one; either listener may be
                // null, and that button then only dismisses.
                alert.setPositiveButton("Yes", onOkClickListener);
                alert.setNegativeButton("Cancel", onCancelClickListener);
                
                if (!activity.isFinishing()) {
                    alert.show();
                }
            }
        };
        handler.post(runnable);
    }
}
