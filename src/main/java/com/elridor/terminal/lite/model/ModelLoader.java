/*
 * Reads the card model's raw resource line by line as OBJ-style text and builds one Mesh per
 * object. An "o " line starts a new mesh, and the v, vt, vn and f lines after it feed that mesh;
 * other lines are skipped. After reading, every mesh is uploaded, and the meshes are returned in
 * file order.
 */
package com.elridor.terminal.lite.model;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.elridor.terminal.lite.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public final class ModelLoader
{

  private final Context context;

  private final int stride;

  private final int resourceId;

  public ModelLoader( final Context context, final int textureId )
  {
    this.context = context;
    // The resource is always the card model, whatever texture id is passed.
    resourceId = R.raw.card;
    this.stride = textureId;
  }

  private static String stripPrefix( final String source,
      final String prefix )
  {
    // Cuts by length only, so callers check startsWith before calling.
    return source.substring( prefix.length() );
  }

  public final Mesh[] load( final GL10 gl )
  {
    final Resources r = context.getResources();
    final InputStream input = r.openRawResource( resourceId );

    final ArrayList objects = new ArrayList();
    final BufferedReader reader = new BufferedReader(
        new InputStreamReader( input ) );

    String line = null;
    Mesh source = null;

    try
    {
      // Each data line is fed to the current mesh, so a data line before the first "o " line finds
      // none and throws NullPointerException.
      while( ( line = reader.readLine() ) != null )
      {
        if( line.startsWith( "o " ) )
        {
          source = new Mesh( stride );
          objects.add( source );
          continue;
        }
        if( line.startsWith( "v " ) )
        {
          // split(" ") keeps empty strings between repeated spaces, and those fail Float.valueOf.
          source.parseVertices( stripPrefix( line, "v " ).split( " " ) );
          continue;
        }
        if( line.startsWith( "vt " ) )
        {
          source.parseTexCoords( stripPrefix( line, "vt " ).split( " " ) );
          continue;
        }
        if( line.startsWith( "vn " ) )
        {
          source.parseNormals( stripPrefix( line, "vn " ).split( " " ) );
          continue;
        }
        if( line.startsWith( "f " ) )
        {
          final String[] indexArr = stripPrefix( line, "f " ).split( " " );
          for( int i = 0; i < indexArr.length; i++ )
          {
            // Corner forms: "5" sets only the vertex, "5/2" adds texture 2, and "5//3" splits into
            // 5, empty and 3, so the empty texture is skipped and normal 3 is set.
            final String[] windexArr = indexArr[i].split( "/" );
            final FaceIndex index = new FaceIndex();
            if( windexArr.length > 0 )
            {
              index.setVertex( Integer.parseInt( windexArr[0] ) );
            }
            if( windexArr.length >= 2 && !windexArr[1].equals( "" ) )
            {
              index.setTexture( Integer.parseInt( windexArr[1] ) );
            }
            if( windexArr.length >= 3 && !windexArr[2].equals( "" ) )
            {
              index.setNormal( Integer.parseInt( windexArr[2] ) );
            }
            source.addFace( index );
          }
        }
      }
    }
    catch( final IOException ioe )
    {
      // Read errors are logged, and meshes already read are still uploaded and returned below.
      Log.e( getClass().getName(), "Could not read model file "
          + r.getResourceName( resourceId ), ioe );
    }

    final Iterator it = objects.iterator();
    while( it.hasNext() )
    {
      ( (Mesh) it.next() ).upload( gl );
    }

    return (Mesh[]) objects.toArray( new Mesh[objects.size()] );
  }
}
