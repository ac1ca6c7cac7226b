/*
 * Holds a campaign row's title view and image views so its adapter can rebind a recycled row
 * without looking them up again.
 */
package com.elridor.terminal.lite;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder
{

    public TextView title;
    public ImageView[] images;
    private CampaignEntryAdapter owner;

    MenuViewHolder(final CampaignEntryAdapter theOwner)
    {
        owner = theOwner;
    }
}
