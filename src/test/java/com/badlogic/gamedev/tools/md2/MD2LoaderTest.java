package com.badlogic.gamedev.tools.md2;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class MD2LoaderTest
{
	/**
	 * A model of 3 vertices, 2 texture coordinates, 1 triangle and 2 frames, the last frame's
	 * vertices holding bytes above 127.
	 */
	@Test
	public void loadsFramesAndTrianglesFromTheOffsets() throws Exception
	{
		// 192 bytes: a 68-byte header, 8 bytes of texture coordinates at 68, a 12-byte triangle at
		// 76, then two 52-byte frames from 88.
		ByteBuffer data = ByteBuffer.allocate( 192 ).order( ByteOrder.LITTLE_ENDIAN );
		// ident, version, skin 64 x 32, frame size, skins, vertices, texture coordinates,
		// triangles, GL commands, frames, then the offsets of skins, texture coordinates,
		// triangles, frames, GL commands and the end
		int[] header = { 844121161, 8, 64, 32, 52, 0, 3, 2, 1, 0, 2, 68, 68, 76, 88, 192, 192 };
		for( int value : header )
		{
			data.putInt( value );
		}
		data.putShort( (short) 0 ).putShort( (short) 0 ).putShort( (short) 32 ).putShort( (short) 16 );
		data.putShort( (short) 0 ).putShort( (short) 1 ).putShort( (short) 2 );
		data.putShort( (short) 0 ).putShort( (short) 1 ).putShort( (short) 1 );
		for( String name : new String[] { "stand1", "walk2" } )
		{
			// Scale then translate per axis; a coordinate is its byte times the scale plus the
			// translate.
			data.putFloat( 0.5f ).putFloat( 1f ).putFloat( 2f );
			data.putFloat( -10f ).putFloat( 0f ).putFloat( 1f );
			byte[] nameBytes = new byte[16];
			System.arraycopy( name.getBytes( "US-ASCII" ), 0, nameBytes, 0, name.length() );
			data.put( nameBytes );
			// Each vertex is x, y, z and a fourth byte; (byte) 200 and 255 must read back
			// unsigned, as the 90 and 255 checked below show.
			data.put( new byte[] { 0, 0, 0, 0, 1, 2, 3, 0, (byte) 200, (byte) 255, 4, 0 } );
		}

		MD2Mesh mesh = MD2Loader.load( null, new ByteArrayInputStream( data.array() ) );

		assertEquals( 2, mesh.frames.length );
		assertEquals( "walk2", mesh.frames[1].name );
		// third vertex: 200 * 0.5 - 10, 255 * 1 + 0, 4 * 2 + 1
		assertEquals( 90f, mesh.frames[1].vertices[6], 0f );
		assertEquals( 255f, mesh.frames[1].vertices[7], 0f );
		assertEquals( 9f, mesh.frames[1].vertices[8], 0f );
		assertEquals( 1, mesh.triangles.length );
		assertEquals( 2, mesh.triangles[0].vertices[2] );
		assertEquals( 1, mesh.triangles[0].texCoords[2] );
	}
}
