/*
 * Base for textured quads that share the vertex, index and (by default) texture-coordinate buffer
 * ids from QuadBuffers. The ids are fixed at construction, and load only resolves the texture by
 * name. drawOwn binds these buffers, draws QuadBuffers.indexCount byte indices as triangles, then
 * unbinds and disables the client arrays. Subclasses therefore place the quad with their own
 * matrix around the call.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Sprite is a drawable face that will be rendered using the current Engine.
 */
public class Sprite extends DrawableGroup {
	private final int indexBuffer;
	private final int texCoordBuffer;
	private final int vertexBuffer;
	private int textureId;

	/**
	 * String containing texture name.
	 */
	private final String textureName;

	/**
	 * Constructor.
	 */
	public Sprite() {
		this(null);
	}

	/**
	 * Constructor.
	 */
	public Sprite(final String name) {
		this(name, QuadBuffers.getInstance().getTexCoordBuffer());
	}

	/**
	 * Lets a caller pair a different texture-coordinate buffer with the shared vertices and
	 * indices.
	 */
	public Sprite(final String name, final int texCoordBuff) {
		this.textureName = name;
		this.texCoordBuffer = texCoordBuff;
		this.indexBuffer = QuadBuffers.getInstance().getIndexBuffer();
		this.vertexBuffer = QuadBuffers.getInstance().getVertexBuffer();
	}

	/**
	 * Replaces the id that load would otherwise resolve from the texture name.
	 */
	public final void setTextureId(final int value) {
		this.textureId = value;
	}

	@Override
	public final void load(final Context context, final GL10 gl) {
		super.load(context, gl);
		this.textureId = TextureManager.getInstance().getTextureId(context, gl,
				this.textureName);
	}

	@Override
	protected boolean drawOwn(final GL10 gl) {
		GL11 gl11 = (GL11) gl;
		// Clockwise front faces, matching the winding Floor sets for its mesh.
		gl11.glFrontFace(GL11.GL_CW);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId);
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this.vertexBuffer);
		gl11.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this.texCoordBuffer);
		gl11.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl11.glDrawElements(GL10.GL_TRIANGLES, QuadBuffers.indexCount,
				GL10.GL_UNSIGNED_BYTE, 0);
		// Binding buffer 0 returns GL to client-side arrays, so a later draw using plain array
		// pointers does not read from these buffer objects.
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
		gl11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl11.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		return false;
	}
}
