/*
 * Builds one row per campaign for the campaign selection list. Each row shows the campaign name,
 * letter-spaced in a custom font over its background, and one icon per level. A level's icon comes
 * from its stored result in `LevelDao`, rated by `StarRating`, or shows open or locked. Rows are
 * recycled through a `MenuViewHolder` stored as the view tag. Level icons get a
 * `LevelClickListener` only when the campaign is unlocked or the development flag allows access to
 * every level.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.elridor.terminal.actions.LevelInfo;
import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.render.DevelopmentFlags;

/**
 * Adapter to show campaign panel in the campaign selection screen.
 */
public final class CampaignEntryAdapter extends ArrayAdapter<LevelInfo>
{
	private final LayoutInflater inflater;

	private final Typeface typeface;

	private final Activity activity;

	private final StarRating starRating;

	private final LevelDao resultView;

	public CampaignEntryAdapter(final Activity activity, final LevelInfo[] campaignEntries, final LevelDao resultView)
	{
		super(activity, R.layout.campaign_entry, campaignEntries);
		this.activity = activity;
		this.resultView = resultView;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The font and inflater are looked up once per adapter and reused for every row rather
		// than per `getView` call.
		typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/TRAJANPRO-BOLD.OTF");
		starRating = ServiceHolder.instance;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{
		View view;
		MenuViewHolder holder;
		// A recycled row still holds the icons, listeners and title of the campaign it showed
		// before, so all four are reset here. Without this, a shorter campaign would show stale,
		// clickable icons from the previous row.
		if (convertView != null)
		{
			view = convertView;
			holder = (MenuViewHolder) view.getTag();
			for (int i = 0; i < holder.images.length; i++)
			{
				holder.images[i].setImageResource(R.drawable.level_no_button);
				holder.images[i].setOnClickListener(null);
			}
			holder.title.setBackgroundDrawable(null);
			holder.title.setText("");
		}
		else
		{
			view = inflater.inflate(R.layout.campaign_entry, null);
			holder = new MenuViewHolder(this);
			ImageView imageView = (ImageView) view.findViewById(R.id.campaign_entry_icon);
			ImageView imageView2 = (ImageView) view.findViewById(R.id.campaign_entry_icon2);
			ImageView imageView3 = (ImageView) view.findViewById(R.id.campaign_entry_icon3);
			ImageView imageView4 = (ImageView) view.findViewById(R.id.campaign_entry_icon4);
			// The row layout has exactly four icon slots, so a campaign must have at most four
			// levels, or the indexing loop below throws.
			holder.images = new ImageView[] {imageView, imageView2, imageView3, imageView4};
			holder.title = (TextView) view.findViewById(R.id.campaign_name);
			view.setTag(holder);
		}
		LevelInfo levelInfo = getItem(position);
		// Puts a space between every character, so "Alpha" becomes "A l p h a". The name must not
		// be empty, since `charAt(0)` is read unconditionally.
		StringBuilder campaignName = new StringBuilder();
		String origCampaignName = levelInfo.getName();
		campaignName.append(origCampaignName.charAt(0));
		for (int i = 1; i < origCampaignName.length(); i++)
		{
			campaignName.append(" ").append(origCampaignName.charAt(i));
		}
		holder.title.setText(campaignName.toString());
		holder.title.setTypeface(typeface);
		holder.title.setBackgroundDrawable(activity.getResources().getDrawable(levelInfo.getLSBackground()));

		int levelLength = levelInfo.getLevels().length;
		boolean campaignClickable = true;
		// The first campaign is always unlocked; later ones start locked and are unlocked by the
		// check below.
		if (position > 0)
		{
			// a campaign is open once every level of the previous one has a result
			campaignClickable = false;
			for (int i = 0; i < position; i++)
			{
				// Unlocking compares the number of stored records for the previous campaign with
				// its level count. For example, a previous campaign with 4 levels but only 3
				// records keeps this one locked.
				List<LevelRecord> previousCampaignResults = resultView.getLevelsByCampaign(position - 1);
				LevelInfo prevLevelInfo = getItem(position - 1);
				if (previousCampaignResults.size() != prevLevelInfo.getLevels().length)
				{
					break;
				}
				campaignClickable = true;
			}
		}

		// When this development flag is set, icons stay clickable even for locked campaigns,
		// although they still show the locked image.
		boolean accessToAllLevels = DevelopmentFlags.getInstance().isEnabled(activity, "accessToAllLevel");
		for (int i = 0; i < levelLength; i++)
		{
			ImageView imageView = holder.images[i];
			int imageId;
			// When the result store is not open, every level is treated as having no record, so
			// the icons show only open or locked.
			LevelRecord levelRecord = resultView.isOpen() ? resultView.getLevel(position, i) : null;
			Level level = levelInfo.getLevels()[i];
			if (levelRecord == null)
			{
				imageId = campaignClickable ? R.drawable.ls_button_open : R.drawable.ls_button_locked;
			}
			else
			{
				// rating icon for the stored result
				CheckmarkType checkmarkType = starRating.rate(level, levelRecord);
				imageId = checkmarkType.getDrawableId();
			}

			imageView.setImageResource(imageId);
			// `LevelClickListener` receives the icon id and the record, which may be null, so it
			// can tell an unplayed level from a played one.
			if (campaignClickable || accessToAllLevels)
			{
				imageView.setOnClickListener(new LevelClickListener(activity, imageId, levelRecord, getItem(position), position, i));
			}
		}
		return view;
	}
}
