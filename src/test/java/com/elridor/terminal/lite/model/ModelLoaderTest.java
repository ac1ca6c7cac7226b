/*
 * Checks that generated OBJ text whose face uses vertex indices above 127 loads through both
 * ModelLoader and OBJImporter, with the text supplied by overridden Resources.
 */
package com.elridor.terminal.lite.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.elridor.terminal.lite.importer.OBJImporter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.khronos.stub.StubGL;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelLoaderTest
{
	@Test
	public void modelsWithMoreThan127VerticesLoad()
	{
		final StringBuilder model = new StringBuilder( "o big\n" );
		for ( int i = 0; i < 130; i++ )
		{
			// Adds one position and one texture coordinate per pass, 130 of each, so the 1-based
			// index 130 is the last.
			model.append( "v " + i + " 0 0\nvt 0 " + i + "\n" );
		}
		// Indices 128 to 130 all exceed 127, the largest signed byte.
		model.append( "vn 0 0 1\nf 128/128/1 129/129/1 130/130/1\n" );
		final Context app = RuntimeEnvironment.getApplication();
		final Resources resources = new Resources( app.getAssets(),
				app.getResources().getDisplayMetrics(), app.getResources().getConfiguration() )
		{
			@Override
			public InputStream openRawResource( final int id )
			{
				// A fresh stream per call lets each loader read the text from its start, whatever
				// id it asks for.
				return new ByteArrayInputStream( model.toString().getBytes() );
			}
		};
		final Context context = new ContextWrapper( app )
		{
			@Override
			public Resources getResources()
			{
				return resources;
			}
		};

		// Both loaders must return a one-element array.
		assertEquals( 1, new ModelLoader( context, 1 ).load( StubGL.create() ).length );
		assertEquals( 1, new OBJImporter( context, 0, 1 ).performImport( StubGL.create() ).length );
	}
}
