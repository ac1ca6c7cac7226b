package com.badlogic.gamedev.tools.md2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads a Quake 2 MD2 file: header, texture coordinates, triangles and frames. Skins and OpenGL
 * commands are skipped; the texture is bound by the caller.
 *
 */
public class MD2Loader
{
	/**
	 * Reads the whole stream (little endian, as the format is written) and builds a mesh drawn with
	 * the given context.
	 */
	public static MD2Mesh load( GL10 gl, InputStream in ) throws IOException
	{
		// The whole file is buffered because each section is reached by an absolute offset from
		// the header.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int read;
		while( ( read = in.read( chunk ) ) != -1 )
		{
			bytes.write( chunk, 0, read );
		}
		ByteBuffer data = ByteBuffer.wrap( bytes.toByteArray() ).order( ByteOrder.LITTLE_ENDIAN );

		MD2Header header = readHeader( data );

		// texture coordinates in pixels, scaled to 0..1 of the skin
		float[] texCoords = new float[header.numTexCoords * 2];
		// Each entry is two shorts in skin pixels, so s = 128 on a 256-wide skin gives 0.5.
		data.position( header.offsetTexCoords );
		for( int i = 0; i < header.numTexCoords; i++ )
		{
			texCoords[i * 2] = (float) data.getShort() / header.skinWidth;
			texCoords[i * 2 + 1] = (float) data.getShort() / header.skinHeight;
		}

		MD2Triangle[] triangles = new MD2Triangle[header.numTriangles];
		// Each triangle is 12 bytes: three vertex indices, then three texture coordinate indices.
		data.position( header.offsetTriangles );
		for( int i = 0; i < header.numTriangles; i++ )
		{
			MD2Triangle triangle = new MD2Triangle();
			for( int j = 0; j < 3; j++ )
			{
				triangle.vertices[j] = data.getShort();
			}
			for( int j = 0; j < 3; j++ )
			{
				triangle.texCoords[j] = data.getShort();
			}
			triangles[i] = triangle;
		}

		MD2Frame[] frames = new MD2Frame[header.numFrames];
		for( int i = 0; i < header.numFrames; i++ )
		{
			// Seeking by frameSize keeps each frame aligned even if a frame holds more than the 40
			// + 4 × numVertices bytes that readFrame reads.
			data.position( header.offsetFrames + i * header.frameSize );
			frames[i] = readFrame( data, header.numVertices );
		}

		return new MD2Mesh( gl, frames, triangles, texCoords );
	}

	private static MD2Header readHeader( ByteBuffer data )
	{
		// The 17 ints (68 bytes) are read in file order, so the order of these reads must not
		// change.
		MD2Header header = new MD2Header();
		header.ident = data.getInt();
		header.version = data.getInt();
		header.skinWidth = data.getInt();
		header.skinHeight = data.getInt();
		header.frameSize = data.getInt();
		header.numSkins = data.getInt();
		header.numVertices = data.getInt();
		header.numTexCoords = data.getInt();
		header.numTriangles = data.getInt();
		header.numGLCommands = data.getInt();
		header.numFrames = data.getInt();
		header.offsetSkin = data.getInt();
		header.offsetTexCoords = data.getInt();
		header.offsetTriangles = data.getInt();
		header.offsetFrames = data.getInt();
		header.offsetGLCommands = data.getInt();
		header.offsetEnd = data.getInt();
		return header;
	}

	/**
	 * A frame: scale and translation (3 floats each), a 16 byte name, then per vertex 3 unsigned
	 * bytes of compressed position and 1 byte of normal index (not used).
	 */
	private static MD2Frame readFrame( ByteBuffer data, int numVertices )
	{
		float[] scale = { data.getFloat(), data.getFloat(), data.getFloat() };
		float[] translate = { data.getFloat(), data.getFloat(), data.getFloat() };

		byte[] name = new byte[16];
		data.get( name );
		int length = 0;
		// The name ends at the first zero byte, or uses all 16 bytes if there is none.
		while( length < name.length && name[length] != 0 )
		{
			length++;
		}

		MD2Frame frame = new MD2Frame();
		frame.name = new String( name, 0, length );
		frame.vertices = new float[numVertices * 3];
		for( int i = 0; i < numVertices; i++ )
		{
			for( int j = 0; j < 3; j++ )
			{
				// The mask reads the byte as 0..255, so byte 200 with scale 0.5 and translate -10
				// gives 90.
				frame.vertices[i * 3 + j] = ( data.get() & 0xff ) * scale[j] + translate[j];
			}
			data.get();
		}
		return frame;
	}
}
