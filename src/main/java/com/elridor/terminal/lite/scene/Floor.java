package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.lite.render.GlUtils;
import com.elridor.terminal.lite.texture.TextureManager;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Floor class renders the floor of the level.
 */
public final class Floor extends DrawableGroup {
	/**
	 * All the vertex indices for textures.
	 */
	private byte[] indexArray;

	/**
	 * Resource for vertex indices.
	 */
	private ByteBuffer indexBuffer;

	/**
	 * The index of the buffer containing indices of triangles.
	 */
	private int indexBufferId;

	/**
	 * Reference to grid class that defines the grid.
	 */
	private final Board grid;

	/**
	 * Buffer containing texture coordinate indices.
	 */
	private FloatBuffer texCoordBuffer;

	/**
	 * All the vertex coordinates for textures.
	 */
	private float[] texCoordArray;

	/**
	 * The index of the buffer containing texture coordinates.
	 */
	private int texCoordBufferId;

	/**
	 * The resource index for texture.
	 */
	private int textureId;

	/**
	 * Resource for vertex coordinates.
	 */
	private FloatBuffer vertexBuffer;

	/**
	 * All the vertex coordinates for this grid.
	 */
	private float[] vertexArray;
	/**
	 * The index of the buffer containing the vertices for this grid.
	 */
	private int vertexBufferId;

	/**
	 * Instantiates Floor Object for a given grid.
	 * 
	 * @param grid
	 *            grid Object to be used to draw Floor
	 */
	public Floor(final Board grid) {
		this.grid = grid;
	}

	/**
	 * inherited.
	 * 
	 * @param context
	 *            the activity context
	 * @param gl
	 *            instance of the OpenGL interface class
	 */
	@Override
	public final void load(final Context context, final GL10 gl) {
		TextureManager textureManager = TextureManager.getInstance();
		textureId = textureManager.getTextureId(context, gl, "floor.png");
		// Designate the vertices
		// Determine the memory required for Vertices.
		float[] vertexArray = new float[(int) ((grid.getWidth() + 1)
				* (grid.getHeight() + 1) * 3)];
		int index;
		for (float y = 0; y < grid.getHeight() + 1; y++) {
			for (float x = 0; x < grid.getWidth() + 1; x++) {
				index = (int) (((grid.getWidth() + 1) * y + x) * 3);
				vertexArray[index] = x;
				vertexArray[index + 1] = y;
				vertexArray[index + 2] = 0;
			}
		}
		this.vertexArray = vertexArray;
		vertexBuffer = GlUtils.toFloatBuffer(this.vertexArray);
		// Designate the texture coordinates
		// Determine the required memory for texture coordinates
		float[] texCoordArray = new float[(int) ((grid.getWidth() + 1)
				* (grid.getHeight() + 1) * 2)];
		// Texture coordinates equal grid coordinates, so the floor texture repeats once per cell
		// when wrapping is on.
		for (float y = 0; y < grid.getHeight() + 1; y++) {
			for (float x = 0; x < grid.getWidth() + 1; x++) {
				index = (int) (((grid.getWidth() + 1) * y + x) * 2);
				texCoordArray[index] = x;
				texCoordArray[index + 1] = y;
			}
		}
		this.texCoordArray = texCoordArray;
		texCoordBuffer = GlUtils.toFloatBuffer(this.texCoordArray);
		// Designate the faces
		// find the number of surfaces where robot can walk on.
		byte[] indexArray = new byte[grid.getNumberOfEnabledCells() * 6];
		int glIndex = 0;
		byte vertexIndex;
		int cols = grid.getWidth();
		int rows = grid.getHeight();
		byte col;
		byte row;
		for (row = 0; row < rows; row++) {
			for (col = 0; col < cols; col++) {
				if (grid.getCell(col, row).isEnabled()) {
					// Indices are bytes, so vertex numbers above 127 wrap negative and anything
					// past 255 overflows; boards must keep (width + 1) * (height + 1) at or below
					// 256.
					vertexIndex = (byte) (col + ((cols + 1) * row));
					// Each solid cell gives two triangles from its top-left, bottom-left,
					// bottom-right and top-right corners; for example on a 4 wide board cell (0,
					// 0) uses 0, 5, 6 and 0, 6, 1.
					indexArray[glIndex++] = vertexIndex;
					indexArray[glIndex++] = (byte) (vertexIndex + cols + 1);
					indexArray[glIndex++] = (byte) (vertexIndex + cols + 2);
					indexArray[glIndex++] = vertexIndex;
					indexArray[glIndex++] = (byte) (vertexIndex + cols + 2);
					indexArray[glIndex++] = (byte) (vertexIndex + 1);
				}
			}
		}
		// Prepare the data for OpenGL
		this.indexArray = indexArray;
		indexBuffer = GlUtils.toDirectByteBuffer(this.indexArray);
		GL11 gl11 = (GL11) gl;
		int[] buffers = new int[3];
		gl11.glGenBuffers(3, buffers, 0);
		vertexBufferId = buffers[0];
		texCoordBufferId = buffers[1];
		indexBufferId = buffers[2];
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vertexBufferId);
		// Sizes are in bytes: four per float, one per byte index.
		gl11.glBufferData(GL11.GL_ARRAY_BUFFER, this.vertexArray.length * 4,
				vertexBuffer, GL11.GL_STATIC_DRAW);
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, texCoordBufferId);
		gl11.glBufferData(GL11.GL_ARRAY_BUFFER, texCoordArray.length * 4,
				texCoordBuffer, GL11.GL_STATIC_DRAW);
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);
		gl11.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indexArray.length,
				indexBuffer, GL11.GL_STATIC_DRAW);
	}

	/**
	 * inherited.
	 * 
	 * @param gl
	 *            instance of the OpenGL interface class
	 * @return false so that the children are drawn as well
	 */
	@Override
	public final boolean drawOwn(final GL10 gl) {
		GL11 gl11 = (GL11) gl;
		gl11.glPushMatrix();
		gl11.glFrontFace(GL11.GL_CW);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		// Draw the object according to the set parameters
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vertexBufferId);
		gl11.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, texCoordBufferId);
		gl11.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The count is the number of indices, six per solid cell.
		gl11.glDrawElements(GL10.GL_TRIANGLES, indexArray.length,
				GL10.GL_UNSIGNED_BYTE, 0);
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
		gl11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl11.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl11.glPopMatrix();
		return false;
	}
}
