package com.elridor.terminal.lite.model;

/**
 * One corner of a face line as v/t/n indices, kept 1-based as read; an absent part stays 0.
 */
public final class FaceIndex
{

  /** v */
  private byte vertex;

  /** t */
  private byte texture;

  /** n */
  private byte normal;

  public FaceIndex()
  {
    super();
  }

  public final byte getTexture()
  {
    return texture;
  }

  public final void setVertex( final byte vertex )
  {
    this.vertex = vertex;
  }

  public final byte getVertex()
  {
    return vertex;
  }

  public final void setTexture( final byte texture )
  {
    this.texture = texture;
  }

  public final byte getNormal()
  {
    return normal;
  }

  public final void setNormal( final byte normal )
  {
    this.normal = normal;
  }

  @Override
  public final String toString()
  {
    // Example: "3/5/2" prints as [v=3, t=5, n=2].
    return "[v=" + vertex + ", t=" + texture + ", n=" + normal + "]";
  }

}
