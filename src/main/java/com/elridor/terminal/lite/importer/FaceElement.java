package com.elridor.terminal.lite.importer;

/**
 * One corner of an OBJ face line. Indices are kept as the 1-based values from the file; an unset
 * index stays 0.
 */
public class FaceElement
{
	private int vertexIndex;

	private int textureIndex;

	private int normaleIndex;

	/**
	 * @param vertexIndex the vertexIndex to set
	 */
	public void setVertIndex(final int vertexIndex)
	{
		this.vertexIndex = vertexIndex;
	}

	/**
	 * @param textureIndex the textureIndex to set
	 */
	public void setTexIndex(final int textureIndex)
	{
		this.textureIndex = textureIndex;
	}

	/**
	 * @param normaleIndex the normaleIndex to set
	 */
	public void setNormIndex(final int normaleIndex)
	{
		this.normaleIndex = normaleIndex;
	}

	public int getTextureIndex()
	{
		return textureIndex;
	}

	/**
	 * @return the vertexIndex
	 */
	public int getVertexIndex()
	{
		return vertexIndex;
	}

	/**
	 * @return the normaleIndex
	 */
	public int getNormaleIndex()
	{
		return normaleIndex;
	}

	@Override
	public String toString()
	{
		return "[v=" + vertexIndex + ", t=" + textureIndex + ", n=" + normaleIndex + "]";
	}
}
