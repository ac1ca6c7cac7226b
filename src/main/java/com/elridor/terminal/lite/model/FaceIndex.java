/*
 * Stores one face corner's vertex, texture-coordinate and normal indices as read from an f line;
 * ModelLoader fills it through the setters and Mesh.upload reads it through the getters, and any
 * index never set stays 0.
 */
package com.elridor.terminal.lite.model;

public final class FaceIndex
{

  /** v */
  private int vertex;

  /** t */
  private int texture;

  /** n */
  private int normal;

  public FaceIndex()
  {
    super();
  }

  public final int getTexture()
  {
    return texture;
  }

  public final void setVertex( final int vertex )
  {
    this.vertex = vertex;
  }

  public final int getVertex()
  {
    return vertex;
  }

  public final void setTexture( final int texture )
  {
    this.texture = texture;
  }

  public final int getNormal()
  {
    return normal;
  }

  public final void setNormal( final int normal )
  {
    this.normal = normal;
  }

  @Override
  public final String toString()
  {
    return "[v=" + vertex + ", t=" + texture + ", n=" + normal + "]";
  }

}
