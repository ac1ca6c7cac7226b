/*
 * Turns a grid of cell constraints into one textured wall mesh held in three GL buffer objects.
 * load2 builds vertices and indices through PipeMeshBuilder, writes a fixed texture-coordinate
 * pattern for each pipe, and uploads all three arrays. drawOwn then binds those buffers and draws
 * indexed triangles. load2 has to run before drawOwn, which reads the buffer ids and the index
 * count that load2 sets.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.board.Constraints;
import com.elridor.terminal.lite.render.GlUtils;
import com.elridor.terminal.lite.render.PipeMeshBuilder;
import com.elridor.terminal.lite.texture.TextureManager;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class WallMesh extends DrawableGroup {

	/**
	 * Grid handed in by the caller and passed on to PipeMeshBuilder; the constructor stores the
	 * reference without copying it.
	 */
	private final Constraints[][] cells;
	private int texture;
	private int vertexVbo;
	private float[] vertices;
	private FloatBuffer vertexBuffer;
	/**
	 * Kept after upload because its length is the index count for glDrawElements.
	 */
	private byte[] indices;
	private ByteBuffer indexData;
	private float[] texCoords;
	private FloatBuffer texCoordBuffer;
	private int texCoordVbo;
	private int indexBuffer;

	public WallMesh(Constraints[][] cells) {
		this.cells = cells;
	}

	@Override
	public boolean drawOwn(GL10 gl) {
		GL11 gl11 = (GL11) gl;

		gl11.glPushMatrix();
		// Clockwise triangles count as front faces for the wall geometry.
		gl11.glFrontFace(GL10.GL_CW);
		gl11.glBindTexture(GL10.GL_TEXTURE_2D, this.texture);
		// Bind to the vertex VBO
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this.vertexVbo);
		// While an array buffer is bound, the last pointer argument is a byte offset into it, here
		// 0.
		gl11.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);
		// Bind to tex coord VBO
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this.texCoordVbo);
		gl11.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);
		// Bind to index VBO
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);

		gl11.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl11.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// Indices are read as unsigned bytes, so each one can address only vertices 0 to 255.
		gl11.glDrawElements(GL10.GL_TRIANGLES, this.indices.length,
				GL10.GL_UNSIGNED_BYTE, 0);

		// Unbinding lets later draws pass client-side arrays again instead of offsets into these
		// buffers.
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

		gl11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl11.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl11.glPopMatrix();
		return false;
	}

	public void load2(Context context, GL10 gl) {
		this.texture = TextureManager.getInstance().getTextureId(context, gl,
				"wall.png");

		PipeMeshBuilder pipeMeshBuilder = new PipeMeshBuilder(cells);
		this.vertices = pipeMeshBuilder.getVertices();
		this.vertexBuffer = GlUtils.toFloatBuffer(vertices);

		this.indices = pipeMeshBuilder.getIndices();
		this.indexData = GlUtils.toDirectByteBuffer(indices);

		final float[] textureCoords = new float[pipeMeshBuilder.pipeCount * 24];
		// Texture coordinate k pairs with vertex k, so pipe i's 24 floats cover vertices 12i to
		// 12i+11; 3 pipes need 72 floats.
		for (int i = 0; i < pipeMeshBuilder.pipeCount; i++) {
			textureCoords[i * 24 + 0] = 0.6f;
			textureCoords[i * 24 + 1] = 0.06f;
			textureCoords[i * 24 + 2] = 0.6f;
			textureCoords[i * 24 + 3] = 0.46f;
			textureCoords[i * 24 + 4] = 1f;
			textureCoords[i * 24 + 5] = 0.46f;
			textureCoords[i * 24 + 6] = 0.6f;
			textureCoords[i * 24 + 7] = 0.54f;
			textureCoords[i * 24 + 8] = 1f;
			textureCoords[i * 24 + 9] = 0.54f;
			textureCoords[i * 24 + 10] = 0.6f;
			textureCoords[i * 24 + 11] = 0.94f;
			textureCoords[i * 24 + 12] = 0.4f;
			textureCoords[i * 24 + 13] = 0.06f;
			textureCoords[i * 24 + 14] = 0.4f;
			textureCoords[i * 24 + 15] = 0.46f;
			textureCoords[i * 24 + 16] = 0f;
			textureCoords[i * 24 + 17] = 0.46f;
			textureCoords[i * 24 + 18] = 0.4f;
			textureCoords[i * 24 + 19] = 0.54f;
			textureCoords[i * 24 + 20] = 0f;
			textureCoords[i * 24 + 21] = 0.54f;
			textureCoords[i * 24 + 22] = 0.4f;
			textureCoords[i * 24 + 23] = 0.94f;
		}

		this.texCoords = textureCoords;
		this.texCoordBuffer = GlUtils.toFloatBuffer(this.texCoords);

		int[] buffers = new int[3];

		GL11 gl11 = (GL11) gl;

		// One id each for vertices, texture coordinates and indices.
		gl11.glGenBuffers(3, buffers, 0);
		this.vertexVbo = buffers[0];
		this.texCoordVbo = buffers[1];
		this.indexBuffer = buffers[2];

		// Upload vertices
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this.vertexVbo);
		// Sizes are in bytes: four per float here, and one per index below.
		gl11.glBufferData(GL11.GL_ARRAY_BUFFER, this.vertices.length * 4,
				this.vertexBuffer, GL11.GL_STATIC_DRAW);
		// Upload texture coordinates
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this.texCoordVbo);
		gl11.glBufferData(GL11.GL_ARRAY_BUFFER, this.texCoords.length * 4,
				this.texCoordBuffer, GL11.GL_STATIC_DRAW);
		// Upload indices
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
		gl11.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, this.indices.length,
				this.indexData, GL11.GL_STATIC_DRAW);
	}
}
