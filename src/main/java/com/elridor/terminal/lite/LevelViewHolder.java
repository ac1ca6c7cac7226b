package com.elridor.terminal.lite;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the rows of the level labs list.
 */
final class LevelViewHolder
{
   public ImageView icon;

   public TextView title;

   public TextView subtitle;

   private LevelLabsAdapter adapter;

   /**
    * Keeps the adapter that created this holder.
    */
   LevelViewHolder(final LevelLabsAdapter adapter)
   {
      this.adapter = adapter;
   }
}
