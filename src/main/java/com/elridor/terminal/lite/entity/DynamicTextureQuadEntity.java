/*
 * Draws a unit quad centred on the origin from three GL buffer objects, with texture coordinates
 * that can be changed after loading. load builds the vertex, texture-coordinate and index buffers
 * and fetches the texture; drawInternal binds them, draws two triangles and unbinds. The setters
 * edit the CPU-side coordinate buffer and re-upload all of it, so load must have run and a GL11
 * context must be current.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.render.GlUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class DynamicTextureQuadEntity extends AbstractEntity {

    private static final int INDEX_SIZE = 6;
    /**
     * Eight floats (four vertices, each with s and t) at four bytes each gives 32 bytes, the whole
     * coordinate buffer.
     */
    private static final int TEXTURE_COORDS_SIZE_IN_BYTES = 8 * 4;
    private final String textureId;

    private int verticesId;
    private int texturesId;
    private int indicesId;

    private FloatBuffer textureBuffer;
    private int texturePointer;

    public DynamicTextureQuadEntity(String textureId) {
        this.textureId = textureId;
    }

    @Override
    public void load(Context context, GL10 g) {

        // buffer holding the vertices
        float vertices[] = {
                1.0f / 2, 1.0f / 2, 0.0f,
                1.0f / 2, -(1.0f / 2), 0.0f,
                -(1.0f / 2), -(1.0f / 2), 0.0f,
                -(1.0f / 2), 1.0f / 2, 0.0f
        };
        FloatBuffer vertexBuffer = GlUtils.toFloatBuffer(vertices);

        // initial texture buffer holding the texture coordinates
        float textures[] = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f,
                1.0f, 1.0f
        };
        // Kept in a field because the setters write into it and re-upload it. Vertex 0 (top right)
        // starts at s 0, t 1 and vertex 2 (bottom left) at s 1, t 0, so the texture is mirrored
        // left to right.
        textureBuffer = GlUtils.toFloatBuffer(textures);

        // buffer holding the indices
        byte indices[] = {
                3, 0, 1, 1, 2, 3
        };
        // Triangles 3-0-1 and 1-2-3 run clockwise with y up, matching glFrontFace(GL_CW) in
        // drawInternal.
        ByteBuffer indexBuffer = GlUtils.toDirectByteBuffer(indices);

        GL11 gl = (GL11) g;
        int[] buffers = new int[3];

        gl.glGenBuffers(3, buffers, 0);
        verticesId = buffers[0];
        texturesId = buffers[1];
        indicesId = buffers[2];

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, vertices.length * 4, vertexBuffer, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        // Uses dynamic usage because the setters rewrite these coordinates.
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, textures.length * 4, textureBuffer, GL11.GL_DYNAMIC_DRAW);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);
        gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indices.length, indexBuffer, GL11.GL_STATIC_DRAW);

        texturePointer = TextureManager.getInstance().getTextureId(context, g, textureId);
    }

    @Override
    protected boolean drawInternal(GL10 g) {

        GL11 gl = (GL11) g;

        gl.glFrontFace(GL10.GL_CW);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texturePointer);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

        // With an element buffer bound, the last argument is a byte offset into that buffer rather
        // than a client pointer.
        gl.glDrawElements(GL10.GL_TRIANGLES, INDEX_SIZE, GL10.GL_UNSIGNED_BYTE, 0);

        // Unbinding returns later entities to client-side arrays; otherwise their pointers would
        // be read as offsets into these buffers.
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

        return false;
    }

    private void updateVideoMemory(GL11 gl) {
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        gl.glBufferSubData(GL11.GL_ARRAY_BUFFER, 0, TEXTURE_COORDS_SIZE_IN_BYTES, textureBuffer);
    }

    /**
     * Sets s of vertices 2 and 3, the two on the left edge (x = -0.5).
     */
    public void setLeftCoords(GL11 gl, float s) {
        textureBuffer.put(6, s);
        textureBuffer.put(4, s);

        updateVideoMemory(gl);
    }

    /**
     * Sets s of vertices 0 and 1, the two on the right edge (x = 0.5).
     */
    public void setRightCoords(GL11 gl, float s) {
        textureBuffer.put(0, s);
        textureBuffer.put(2, s);

        updateVideoMemory(gl);
    }

    /**
     * Sets t of vertices 0 and 3, the two on the top edge (y = 0.5).
     */
    public void setTopCoords(GL11 gl, float t) {
        textureBuffer.put(1, t);
        textureBuffer.put(7, t);

        updateVideoMemory(gl);
    }

    /**
     * Sets t of vertices 1 and 2, the two on the bottom edge (y = -0.5).
     */
    public void setBottomCoords(GL11 gl, float t) {
        textureBuffer.put(5, t);
        textureBuffer.put(3, t);

        updateVideoMemory(gl);
    }

    /**
     * Returns the live buffer; writes made through it reach the GPU only on the next setter call.
     */
    FloatBuffer getTextureBuffer() {
        return textureBuffer;
    }

}
