/*
 * Draws the whole board floor as one textured mesh. load asks GeometryFloorFactory for vertices at
 * depth 0, texture coordinates and byte indices, uploads each to its own static GL buffer, and
 * fetches the floor texture. drawInternal binds those buffers and draws every index as triangles.
 * load must run before the first draw, because the index count and the buffer names come from it.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.util.GeometryFloorFactory;
import com.elridor.terminal.lite.render.GlUtils;
import com.elridor.terminal.model.board.Board;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class FloorEntity extends AbstractEntity {

    private static final float DEPTH = 0.0f;

    private final Board board;
    private int texturePointer;

    private float vertices[];
    private FloatBuffer vertexBuffer;

    private float texture[];
    private FloatBuffer textureBuffer;

    private byte indices[];
    private ByteBuffer indexBuffer;

    private int verticesId;
    private int texturesId;
    private int indicesId;

    public FloorEntity(Board board) {
        this.board = board;
    }

    @Override
    public boolean drawInternal(GL10 g) {

        GL11 gl = (GL11) g;

        gl.glPushMatrix();

        gl.glFrontFace(GL10.GL_CW);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texturePointer);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Depth writes are off while the floor draws, so geometry drawn later in the same plane is
        // not rejected by the floor's depth values; they are turned back on just below.
        gl.glDepthMask(false);

        // Indices are unsigned bytes, so the mesh can address at most 256 vertices. The count
        // comes from the CPU copy that load keeps.
        gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_BYTE, 0);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl.glDepthMask(true);

        gl.glPopMatrix();

        return false;
    }

    @Override
    public void load(Context context, GL10 g) {

        texturePointer = TextureManager.getInstance().getTextureId(context, g, "floor.png");

        vertices = GeometryFloorFactory.createMesh(board, DEPTH);
        vertexBuffer = GlUtils.toFloatBuffer(vertices);

        texture = GeometryFloorFactory.createTexCoords(board);
        textureBuffer = GlUtils.toFloatBuffer(texture);

        indices = GeometryFloorFactory.createIndices(board);
        indexBuffer = GlUtils.toDirectByteBuffer(indices);

        GL11 gl = (GL11) g;
        int[] buffers = new int[3];

        gl.glGenBuffers(3, buffers, 0);
        verticesId = buffers[0];
        texturesId = buffers[1];
        indicesId = buffers[2];

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
        // Sizes are in bytes: four per float and one per index.
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, vertices.length * 4, vertexBuffer, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, texture.length * 4, textureBuffer, GL11.GL_STATIC_DRAW);

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);
        gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indices.length, indexBuffer, GL11.GL_STATIC_DRAW);

    }
}
