package com.badlogic.gamedev.tools.md2;

/* 
 * A class that represents a single MD2 triangle, made of 3 vertices
 * and 3 texture coordinates.
 * 
 */
public class MD2Triangle 
{
	/** the vertices in short notation, they are used to look up the actual vertices in the frame **/
	public short[] vertices = new short[3];
	
	/** the texture coordinates in short notation **/
	public short[] texCoords = new short[3];
}
