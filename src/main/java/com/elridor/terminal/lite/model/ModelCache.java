/*
 * Keeps one shared model map, reached through getInstance and keyed by raw resource id. load
 * empties the map, gets the card texture id from TextureManager, loads the card model through
 * ModelLoader and stores its first mesh, so it needs a current GL context.
 */
package com.elridor.terminal.lite.model;

import android.content.Context;
import android.util.SparseArray;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

public final class ModelCache
{

  private final SparseArray models = new SparseArray();

  ModelCache()
  {
  }

  public static ModelCache getInstance()
  {
    return ModelCacheHolder.instance;
  }

  public final void load( final Context context, final GL10 gl )
  {
    models.clear();
    final TextureManager textureManager = TextureManager.getInstance();

    final ModelLoader card = new ModelLoader( context, textureManager
        .getTextureId( context, gl, "card.png" ) );
    models.put( R.raw.card, card.load( gl )[0] );
  }

}
