package com.badlogic.gamedev.tools.md2;

/**
 * A class that represents a single animation frame. It stores the
 * frame's name and all of its vertices.
 *
 */
public class MD2Frame 
{
	/** the name of the frame */
	public String name;
	
	/** a list of vertices as floats; x, y, z, x, y, z, ... **/
	public float[] vertices;
}
