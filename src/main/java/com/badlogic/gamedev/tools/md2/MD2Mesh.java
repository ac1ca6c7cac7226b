package com.badlogic.gamedev.tools.md2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The frames, triangles and texture coordinates of an MD2 model. It draws a pose between two
 * frames as plain triangles, three vertices each, from client side arrays.
 *
 */
public class MD2Mesh
{
	/** the context the mesh draws with **/
	private final GL10 gl;

	final MD2Frame[] frames;

	final MD2Triangle[] triangles;

	/** positions of one pose, refilled for each draw **/
	private final float[] pose;
	private final FloatBuffer poseBuffer;

	/** texture coordinates, the same for every pose **/
	private final FloatBuffer texCoordBuffer;

	/**
	 * glDrawArrays reads positions and texture coordinates in lockstep, so each triangle corner
	 * gets its own copy and shared vertices are repeated.
	 */
	MD2Mesh( GL10 gl, MD2Frame[] frames, MD2Triangle[] triangles, float[] texCoords )
	{
		this.gl = gl;
		this.frames = frames;
		this.triangles = triangles;

		int corners = triangles.length * 3;
		pose = new float[corners * 3];
		poseBuffer = floatBuffer( corners * 3 );
		texCoordBuffer = floatBuffer( corners * 2 );
		for( MD2Triangle triangle : triangles )
		{
			for( int j = 0; j < 3; j++ )
			{
				// The mask reads the short index as unsigned, so indices up to 65535 work.
				int index = ( triangle.texCoords[j] & 0xffff ) * 2;
				texCoordBuffer.put( texCoords[index] );
				texCoordBuffer.put( texCoords[index + 1] );
			}
		}
		// Rewound so GL reads from the first coordinate.
		texCoordBuffer.position( 0 );
	}

	private static FloatBuffer floatBuffer( int size )
	{
		return ByteBuffer.allocateDirect( size * 4 ).order( ByteOrder.nativeOrder() ).asFloatBuffer();
	}

	/**
	 * Draws the pose that lies the given fraction (0..1) of the way from one frame to the other.
	 */
	void render( int frame, int nextFrame, float fraction )
	{
		float[] from = frames[frame].vertices;
		float[] to = frames[nextFrame].vertices;
		int i = 0;
		for( MD2Triangle triangle : triangles )
		{
			for( int j = 0; j < 3; j++ )
			{
				int vertex = ( triangle.vertices[j] & 0xffff ) * 3;
				for( int k = 0; k < 3; k++ )
				{
					float start = from[vertex + k];
					// This is a linear blend: going from 2 to 6 at fraction 0.25 gives 3.
					pose[i++] = start + ( to[vertex + k] - start ) * fraction;
				}
			}
		}
		poseBuffer.put( pose );
		// put moved the position to the end. Rewinding lets GL read from the first float and lets
		// the next draw overwrite from the start.
		poseBuffer.position( 0 );

		gl.glEnableClientState( GL10.GL_VERTEX_ARRAY );
		gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
		gl.glVertexPointer( 3, GL10.GL_FLOAT, 0, poseBuffer );
		gl.glTexCoordPointer( 2, GL10.GL_FLOAT, 0, texCoordBuffer );
		gl.glDrawArrays( GL10.GL_TRIANGLES, 0, triangles.length * 3 );
		// Both arrays are disabled again so later draws do not read these buffers.
		gl.glDisableClientState( GL10.GL_VERTEX_ARRAY );
		gl.glDisableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
	}
}
