/*
 * Collects one object's coordinates and face corners, then upload flattens them into arrays, wraps
 * those in buffers and copies them into GL buffer objects. All parse and addFace calls must come
 * first. upload needs a current context whose GL object also implements GL11. It nulls the lists
 * at the end, so later calls on this mesh throw NullPointerException.
 */
package com.elridor.terminal.lite.model;

import com.elridor.terminal.lite.render.GlUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class Mesh
{

  /**
   * Vertices for the model
   */
  private float[] vertices;

  /**
   * Texture coordinates
   */
  private float[] texCoords;

  /**
   * Normals
   */
  private float[] normals;

  /**
   * Indices
   */
  private byte[] indices;

  /**
   * Position components in line order, appended by parseVertices and read three at a time by
   * upload; the normal and texture lists follow the same pattern.
   */
  private ArrayList vertexList;

  private ArrayList texCoordList;

  private ArrayList normalList;

  /**
   * One FaceIndex per face corner, in file order; its size becomes the index count.
   */
  private ArrayList faces;

  /**
   * Buffer object names returned by glGenBuffers in upload.
   */
  private int vertexBufferId;

  private int texCoordBufferId;

  private int normalBufferId;

  private int indexBufferId;

  private FloatBuffer vertexBuffer;

  private FloatBuffer texCoordBuffer;

  private FloatBuffer normalBuffer;

  private ByteBuffer indexBuffer;

  private final int stride;

  public Mesh( final int stride )
  {
    super();

    this.stride = stride;

    vertexList = new ArrayList();
    texCoordList = new ArrayList();
    normalList = new ArrayList();
    faces = new ArrayList();
  }

  public final void addFace( final FaceIndex index )
  {
    faces.add( index );
  }

  public final void upload( final GL10 gl )
  {
    if( !texCoordList.isEmpty() )
    {
      texCoords = new float[texCoordList.size()];

      int i = 0;
      final Iterator it = texCoordList.iterator();
      while( it.hasNext() )
      {
        final Float f = (Float) it.next();
        texCoords[i] = f.floatValue();
        i++;
      }

      texCoordBuffer = GlUtils.toFloatBuffer( texCoords );
    }

    if( texCoords != null )
    {
      // 3 coordinates per vertex
      int stride = 3;

      // Create normals and vertices
      vertices = new float[texCoords.length + ( texCoords.length / 2 )];
      normals = new float[texCoords.length + ( texCoords.length / 2 )];
      int index;
      final Iterator it = faces.iterator();
      while( it.hasNext() )
      {
        final FaceIndex face = (FaceIndex) it.next();

        // Copies the three components of 1-based vertex v into 1-based slot t, last component
        // first: for t = 2 and v = 5 it writes vertices[5], [4], [3] from vertexList[14], [13],
        // [12]. A corner that shares a slot with an earlier corner overwrites it.
        for( int i = 1; i <= stride; i++ )
        {
          index = ( face.getTexture() * stride ) - i;
          vertices[index] = ( (Float) vertexList.get( ( face.getVertex() * stride )
              - i ) ).floatValue();
        }
        // Normals go into the same slot from normal index n; a corner whose normal was never set
        // has n = 0, which makes the list index negative and throws.
        for( int i = 1; i <= stride; i++ )
        {
          index = ( face.getTexture() * stride ) - i;
          normals[index] = ( (Float) normalList.get( ( face.getNormal() * stride )
              - i ) ).floatValue();
        }
      }
    }
    else
    {
      // Without texture coordinates the lists are used in file order, and the faces index them by
      // vertex number.
      vertices = new float[vertexList.size()];
      normals = new float[normalList.size()];

      int i = 0;
      Iterator it = vertexList.iterator();
      while( it.hasNext() )
      {
        final Float f = (Float) it.next();
        vertices[i] = f.floatValue();
        i++;
      }
      i = 0;
      it = normalList.iterator();
      while( it.hasNext() )
      {
        final Float f = (Float) it.next();
        normals[i] = f.floatValue();
        i++;
      }
    }
    vertexBuffer = GlUtils.toFloatBuffer( vertices );
    normalBuffer = GlUtils.toFloatBuffer( normals );

    // One byte index per face corner, built in face order.
    indices = new byte[faces.size()];

    int i = 0;
    final Iterator it = faces.iterator();
    while( it.hasNext() )
    {
      final FaceIndex face = (FaceIndex) it.next();
      // Indices become 0-based texture indices (vertex indices in file order when there are no
      // texture coordinates) and are stored as bytes, so at most 256 distinct vertices can be
      // addressed.
      indices[i] = (byte) ( ( texCoords != null ? face.getTexture() : face.getVertex() ) - 1 );
      i++;
    }
    indexBuffer = GlUtils.toDirectByteBuffer( indices );

    final GL11 gl11 = (GL11) gl;

    final int[] buffers = new int[4];
    gl11.glGenBuffers( 4, buffers, 0 );

    vertexBufferId = buffers[0];
    texCoordBufferId = buffers[1];
    normalBufferId = buffers[2];
    indexBufferId = buffers[3];

    gl11.glBindBuffer( GL11.GL_ARRAY_BUFFER, vertexBufferId );
    // Sizes are in bytes: four per float here and one per byte index below.
    gl11.glBufferData( GL11.GL_ARRAY_BUFFER, vertices.length * 4,
        vertexBuffer, GL11.GL_STATIC_DRAW );

    if( this.normals != null )
    {
      gl11.glBindBuffer( GL11.GL_ARRAY_BUFFER, normalBufferId );
      gl11.glBufferData( GL11.GL_ARRAY_BUFFER, normals.length * 4,
          normalBuffer, GL11.GL_STATIC_DRAW );
    }

    if( texCoords != null )
    {
      gl11.glBindBuffer( GL11.GL_ARRAY_BUFFER, texCoordBufferId );
      gl11.glBufferData( GL11.GL_ARRAY_BUFFER, texCoords.length * 4,
          texCoordBuffer, GL11.GL_STATIC_DRAW );
    }

    gl11.glBindBuffer( GL11.GL_ELEMENT_ARRAY_BUFFER, indexBufferId );
    gl11.glBufferData( GL11.GL_ELEMENT_ARRAY_BUFFER, indices.length,
        indexBuffer, GL11.GL_STATIC_DRAW );

    // Free up mem
    this.texCoordList.clear();
    this.vertexList.clear();
    this.normalList.clear();
    this.faces.clear();

    this.texCoordList = null;
    this.vertexList = null;
    this.normalList = null;
    this.faces = null;

    vertices = null;
    texCoords = null;
    normals = null;
  }

  /**
   * Each string goes through Float.valueOf, so one that is empty or not a number throws
   * NumberFormatException and stops the load.
   */
  public final void parseVertices( final String[] vertices )
  {
    for( int i = 0; i < vertices.length; i++ )
    {
      vertexList.add( Float.valueOf( vertices[i] ) );
    }
  }

  public final void parseTexCoords( final String[] texCoords )
  {
    for( int i = 0; i < texCoords.length; i++ )
    {
      texCoordList.add( Float.valueOf( texCoords[i] ) );
    }
  }

  public final void parseNormals( final String[] normals )
  {
    for( int i = 0; i < normals.length; i++ )
    {
      normalList.add( Float.valueOf( normals[i] ) );
    }
  }

}
