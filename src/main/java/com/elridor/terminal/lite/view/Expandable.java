package com.elridor.terminal.lite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elridor.terminal.lite.R;

/**
 * 
 * Custom component containing a title TextView and a LinearLayout to contain custom content.
 * 
 */
public class Expandable extends LinearLayout {

    private TextView titleView;

    private ImageView iconView;

    private LinearLayout contentView;

    /**
     * The same listener is shared by the title and the icon, so a tap on either one toggles the
     * view.
     */
    private OnClickListener clickListener = new ExpandableClickListener(this);

    private boolean expanded;

    public Expandable(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout params from the root of the XML. addView
        // then uses this LinearLayout's default params instead.
        View expandable = inflater.inflate(R.layout.expandable, null);
        addView(expandable);

        titleView = (TextView) expandable.findViewById(R.id.expandable_title);
        titleView.setOnClickListener(clickListener);

        iconView = (ImageView) expandable.findViewById(R.id.expandable_icon);
        iconView.setOnClickListener(clickListener);

        contentView = (LinearLayout) expandable.findViewById(R.id.expandable_content);
        // Every Expandable starts collapsed, with its content GONE and the right-pointing arrow
        // shown.
        setExpandedState(false);
    }

    /**
     * Changes visibility of the content and the icon to represent current state.
     * 
     * @param expanded
     *            Current expanded status
     */
    private void setExpandedState(boolean expanded) {
        if (expanded) {
            contentView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.arrow_down);
        } else {
            contentView.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.arrow_right);
        }
        // The field is written last so it always matches what is shown. This is why toggle can
        // pass it straight back in.
        this.expanded = expanded;
    }

    /**
     * Toggles expandable icon and content.
     */
    public final void toggle() {
        expanded = !expanded;
        setExpandedState(expanded);
    }

    /**
     * Add a component to the content of this item.
     * 
     * @param child
     *            New component to add.
     */
    public final void addContent(View child) {
        // Children go into the inner content layout, not into this view, so they hide together
        // with it.
        contentView.addView(child);
    }

    /**
     * @param title
     *            New title of the expandable
     */
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
