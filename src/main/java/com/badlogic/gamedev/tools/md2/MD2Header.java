package com.badlogic.gamedev.tools.md2;

/**
 * A class that represents an MD2 header, describing the MD2 file.
 *
 */
public class MD2Header 
{
	/**
	 * Fields are listed in the order they are read from the file header, so keep that order when
	 * adding or moving fields.
	 */
	public int ident;						// identifies the file as MD2 file 
	public int version;						// file version 

	public int skinWidth;					// texture width 
	public int skinHeight;					// texture height 
	
	/**
	 * All frames share this size, so frame n starts at offsetFrames + n * frameSize.
	 */
	public int frameSize;					// size in bytes of a frame 
	
	public int numSkins;					// number of textures
	public int numVertices;					// number of vertices 
	public int numTexCoords;				// number of texture coordinates 
	public int numTriangles;				// number of triangles
	public int numGLCommands;				// number of opengl commands  
	public int numFrames;					// number of frames 
	
	public int offsetSkin;					// offset skin data 
	public int offsetTexCoords;				// offset texture coordinate data 
	public int offsetTriangles;				// offset triangle data 
	public int offsetFrames;				// offset frame data 
	public int offsetGLCommands;			// offset OpenGL command data 
	public int offsetEnd;					// offset end of file 	
}
