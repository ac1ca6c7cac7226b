/*
 * Shows the owner's prebuilt dialog; CampaignInfoDialog posts it with runOnUiThread so the show
 * happens on the UI thread.
 */
package com.elridor.terminal.lite.dialogs;

final class CampaignInfoShowRunnable implements Runnable
{

	private CampaignInfoDialog owner;

	CampaignInfoShowRunnable(CampaignInfoDialog owner) {
		this.owner = owner;
	}

	public final void run() { this.owner.dialog.show(); }
}
