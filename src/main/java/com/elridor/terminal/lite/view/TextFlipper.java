package com.elridor.terminal.lite.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * Implementation of a ViewFlipper, which only contains TextViews and can be accessed by addressing
 * their text.
 * 
 */
public class TextFlipper extends ViewFlipper {

    /**
     * Default constructor.
     * 
     * @param context
     *            Context the view is currently running in.
     * @param set
     *            Attributes from the XML resource file.
     */
    public TextFlipper(Context context, AttributeSet set) {
        super(context, set);
    }

    /** Throws an error, if the child widget is not of the type TextView. */
    private static void throwChildTypeError() {
        throw new RuntimeException("The children of a TextFlipper widget have to be of type TextView.");
    }

    /**
     * @return Text of the view which is currently displayed.
     */
    public final CharSequence getDisplayedText() {
        // Check if the current child view is of type TextView and return its text.
        View view = getCurrentView();
        CharSequence text;
        if (view instanceof TextView) {
            text = ((TextView) view).getText();
        } else {
            throwChildTypeError();
            // This line is never reached. It only satisfies definite assignment, because the call
            // above always throws.
            text = null;
        }
        return text;
    }

    /**
     * Displays a text in an animated fashion, by switching to the child which is currently not
     * displayed.
     * 
     * @param text
     *            Text to display.
     */
    public final void setDisplayedText(String text) {
        // Switch child.
        int nextChild = (getCurrentView() == getChildAt(0)) ? 1 : 0;

        // Set the text on the next child.
        View view = getChildAt(nextChild);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else {
            throwChildTypeError();
        }

        // Switch to the next child.
        setDisplayedChild(nextChild);
    }

    /**
     * On API level 7 and above an IllegalArgumentException thrown while detaching is caught and
     * flipping is stopped instead.
     */
    @Override
    protected void onDetachedFromWindow() {
        // This handles the IllegalArgumentException some versions raise during detach. It stops
        // flipping and does not crash.
        if (Build.VERSION.SDK_INT >= 7) {
            try {
                super.onDetachedFromWindow();
            } catch (IllegalArgumentException e) {
                stopFlipping();
            }
        } else {
            super.onDetachedFromWindow();
        }
    }
}
