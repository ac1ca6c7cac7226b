package com.elridor.terminal.lite.importer;

/**
 * One corner of an OBJ face line. Indices are kept as the 1-based values from the file; an unset
 * index stays 0, and any index above 127 cannot be stored in a byte.
 */
public class FaceElement
{
	private byte vertexIndex;

	private byte textureIndex;

	private byte normaleIndex;

	/**
	 * @param vertexIndex the vertexIndex to set
	 */
	public void setVertIndex(final byte vertexIndex)
	{
		this.vertexIndex = vertexIndex;
	}

	/**
	 * @param textureIndex the textureIndex to set
	 */
	public void setTexIndex(final byte textureIndex)
	{
		this.textureIndex = textureIndex;
	}

	/**
	 * @param normaleIndex the normaleIndex to set
	 */
	public void setNormIndex(final byte normaleIndex)
	{
		this.normaleIndex = normaleIndex;
	}

	public byte getTextureIndex()
	{
		return textureIndex;
	}

	/**
	 * @return the vertexIndex
	 */
	public byte getVertexIndex()
	{
		return vertexIndex;
	}

	/**
	 * @return the normaleIndex
	 */
	public byte getNormaleIndex()
	{
		return normaleIndex;
	}

	@Override
	public String toString()
	{
		return "[v=" + vertexIndex + ", t=" + textureIndex + ", n=" + normaleIndex + "]";
	}
}
