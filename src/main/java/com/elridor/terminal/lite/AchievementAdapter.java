/*
 * Lists every registered achievement in registry order and draws each row as locked or unlocked by
 * checking the achievement's id against the ids the DAO returned once, in the constructor. Rows
 * are recycled: a holder stored in the view's tag keeps the title, icon and points views, so the
 * lookups by id happen only when a row is first inflated.
 */
package com.elridor.terminal.lite;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.terminal.lite.achievement.Achievement;
import com.elridor.terminal.lite.achievement.AchievementRegistry;
import com.elridor.terminal.lite.db.AchievementDao;

import java.util.ArrayList;

public final class AchievementAdapter extends ArrayAdapter
{

    private final LayoutInflater inflater;
    private final Context        context;
    /**
     * Unlocked ids as returned by the DAO; getView only calls contains on it with the value of
     * getId, so matching relies on that value's equals.
     */
    private final ArrayList      unlockedIds;

    public AchievementAdapter(final Context theContext,
            final AchievementDao dao)
    {
        super(theContext, R.id.achievement_entry);
        context = theContext;
        inflater = (LayoutInflater) theContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final Achievement[] achievements = AchievementRegistry.getInstance().getAchievements();

        for (int i = 0; i < achievements.length; i++)
        {
            // Inserting at index i keeps each achievement at the position it has in the registry
            // array.
            insert(achievements[i], i);
        }

        // Read once at construction; getView never asks the DAO again, so it shows the unlocked
        // state as this list holds it.
        unlockedIds = dao.getAllAchievements();
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent)
    {
        View view = convertView;
        ItemHolder holder = null;
        // A null convertView means a fresh row, so the layout is inflated and its views are looked
        // up once; otherwise the holder saved in the tag is reused.
        if (view == null)
        {
            view = inflater.inflate(R.layout.achievement_entry, null);
            holder = new ItemHolder(this);
            holder.label = (TextView) view.findViewById(
                    R.id.achievement_entry_title);
            holder.icon = (ImageView) view.findViewById(
                    R.id.achievement_entry_icon);

            holder.subtitle = (TextView) view.findViewById(
                    R.id.achievement_entry_points);
            view.setTag(holder);
        }
        else
        {
            holder = (ItemHolder) view.getTag();
        }

        final Achievement achi = (Achievement) getItem(position);

        // Locked rows show the shared locked drawable and grey text; unlocked rows show the
        // achievement's own icon, a white subtitle and a title in an opaque ARGB colour.
        if (!this.unlockedIds.contains(achi.getId()))
        {
            holder.icon.setImageResource(R.drawable.achi_locked);
            holder.subtitle.setTextColor(Color.LTGRAY);
            holder.label.setTextColor(Color.LTGRAY);
        }
        else
        {
            holder.icon.setImageResource(achi.getIconRes());
            holder.subtitle.setTextColor(Color.WHITE);
            holder.label.setTextColor(0xFFE2BD28);

        }

        holder.label.setText(this.context.getString(achi.getTitleRes()));

        // The points number is followed directly by the string resource, with no separator added
        // here.
        holder.subtitle.setText(achi.getPoints()
                + this.context.getString(R.string.achievement_points));

        return view;
    }

}
