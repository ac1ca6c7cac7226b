/*
 * Click listener that asks the owning campaign activity's info view to show the campaign info,
 * passing true.
 */
package com.elridor.terminal.lite;

import android.view.View;

final class CampaignStartListener implements View.OnClickListener
{

    private CampaignActivity       activity;

    CampaignStartListener(final CampaignActivity theActivity)
    {
        activity = theActivity;
    }

    @Override
    public final void onClick(final View v)
    {
        activity.infoView.showCampaignInfo(true);
    }
}
