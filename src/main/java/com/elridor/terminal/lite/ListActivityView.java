/*
 * Sets up a list screen on the given activity: the pro layout when the development flag
 * "proVersion" is enabled, otherwise the standard layout, with the ad banner loaded if it exists.
 * The other methods find views by id in whichever layout was set, so they work only after the
 * constructor, and each needs its view to exist in that layout, or the lookup returns null and the
 * call fails.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.elridor.terminal.lite.render.DevelopmentFlags;

public final class ListActivityView
{

    private final Activity activity;

    public ListActivityView(final Activity theActivity)
    {
        this.activity = theActivity;

        if (DevelopmentFlags.getInstance().isEnabled(theActivity, "proVersion"))
        {
            this.activity.setContentView(R.layout.list_activity_pro);
        }
        else
        {
            this.activity.setContentView(R.layout.list_activity);

            final AdView adView = (AdView) this.activity.findViewById(R.id.ad);
            // The ad view may be absent from the layout, so it is loaded only when found.
            if (adView != null)
            {
                adView.loadAd(new AdRequest());
            }
        }
    }

    public final View addHeaderView(final View view)
    {
        LinearLayout toolbar = (LinearLayout) this.activity.findViewById(R.id.activity_header_tool_bar);
        // Views are appended to the end of the toolbar, so the order of calls sets the order of
        // the icons.
        toolbar.addView(view);
        return view;
    }

    public final void setHeaderIcon(final int resId)
    {
        ImageView img = (ImageView) this.activity.findViewById(R.id.activity_header_icon);
        img.setImageResource(resId);
    }

    public final void setHeaderClickListener(final View.OnClickListener theListener)
    {
        this.activity.findViewById(R.id.activity_header).setOnClickListener(theListener);
    }

    public final void setListAdapter(final BaseAdapter adapter)
    {
        ListView listView = (ListView) this.activity.findViewById(R.id.activity_list);
        listView.setAdapter(adapter);
    }

    /**
     * The new icon is already in the toolbar when returned, so the caller only has to attach a
     * listener.
     */
    public final ImageView createHeaderIcon(final int resId)
    {
        final ImageView view = new ImageView(this.activity);
        view.setImageResource(resId);
        addHeaderView(view);

        return view;
    }
}
