/*
 * Keeps a process-wide cache of imported models keyed by raw resource id. load must run with a GL
 * context before getModel returns anything, and getModel returns null for an id that was not
 * loaded.
 */
package com.elridor.terminal.lite.importer;

import android.content.Context;
import android.util.SparseArray;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

public class OBJManager
{

	private final SparseArray<OBJModel> objModels;

	private OBJManager()
	{
		objModels = new SparseArray<OBJModel>();
	}

	public static OBJManager getInstance()
	{
		// The holder class is initialized on the first call, so the single instance is created
		// lazily and only once.
		return SingletonHolder.INSTANCE;
	}

	public void load(final Context context, final GL10 gl)
	{
		// Clearing first makes each load a full rebuild rather than a merge with earlier entries.
		objModels.clear();
		final TextureManager textureManager = TextureManager.getInstance();
		loadModel(context, gl, textureManager, R.raw.card, "card.png");
	}

	private void loadModel(final Context context, final GL10 gl, final TextureManager textureManager,
			final int modelResourceId, final String textureId)
	{
		final OBJImporter objImporter = new OBJImporter(context, modelResourceId, textureManager.getTextureId(context,
				gl, textureId));
		// Only the first model of the file is kept. A file with no data lines gives an empty array
		// and an ArrayIndexOutOfBoundsException here.
		objModels.put(modelResourceId, objImporter.performImport(gl)[0]);
	}

	public OBJModel getModel(final int modelResourceId)
	{
		return objModels.get(modelResourceId);
	}

	private static class SingletonHolder
	{
		private static final OBJManager INSTANCE = new OBJManager();
	}
}
