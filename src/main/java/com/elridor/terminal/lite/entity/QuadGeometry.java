/*
 * Creates, once per GL context, GPU buffers for a unit square centred on the origin: four corner
 * positions, a texture coordinate for each corner, and six byte indices forming two triangles.
 * QuadEntity reads the stored buffer ids through the getters. The ids stay 0 until loadGeometry
 * runs.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.lite.render.GlUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class QuadGeometry {

    private static QuadGeometry instance;

    /**
     * Package-visible so QuadEntity can use it as the draw count; VERTICES_SIZE is 4 corners × 3
     * floats and TEXTURE_SIZE is 4 corners × 2 floats.
     */
    static int INDEX_SIZE = 6;
    private static int VERTICES_SIZE = 12;
    private static int TEXTURE_SIZE = 8;
    private int verticesId;
    private int texturesId;
    private int indicesId;

    private QuadGeometry() {
    }

    public static QuadGeometry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Needs a current GL11 context; calling it again generates new buffers and replaces the ids,
     * while entities built earlier keep the old ones.
     */
    public void loadGeometry(GL10 gl) {
        // float is 4 bytes, therefore we multiply the number of
        // vertices with 4.
        FloatBuffer vertexBuffer = GlUtils.toFloatBuffer(new float[] { 0.5f,
                0.5f, 0.0f, 0.5f, -0.5f, 0.0f, -0.5f, -0.5f, 0.0f, -0.5f, 0.5f,
                0.0f, });

        // Pairs with the vertices in order, e.g. corner (0.5, 0.5) gets texture coordinate (1, 1)
        // and corner (-0.5, -0.5) gets (0, 0).
        FloatBuffer textureBuffer = GlUtils.toFloatBuffer(new float[] { 1f,
                1f, 1f, 0f, 0f, 0f, 0f, 1f, });

        byte[] indices = new byte[INDEX_SIZE];

        // With y pointing up, both triangles run clockwise, which matches the GL_CW front face set
        // by QuadEntity.
        indices[0] = 3; // left up
        indices[1] = 0; // right up
        indices[2] = 1; // right down
        indices[3] = 1; // right down
        indices[4] = 2; // left down
        indices[5] = 3; // left up

        ByteBuffer indexBuffer = GlUtils.toDirectByteBuffer(indices);

        GL11 gl11 = (GL11) gl;

        // Specify the amount of buffers to create
        int[] buffer = new int[3];
        gl11.glGenBuffers(3, buffer, 0);
        verticesId = buffer[0];
        texturesId = buffer[1];
        indicesId = buffer[2];

        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
        // Size is in bytes: 12 floats × 4 = 48.
        gl11.glBufferData(GL11.GL_ARRAY_BUFFER, VERTICES_SIZE * 4,
                vertexBuffer, GL11.GL_STATIC_DRAW);
        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        gl11.glBufferData(GL11.GL_ARRAY_BUFFER, TEXTURE_SIZE * 4, textureBuffer,
                GL11.GL_DYNAMIC_DRAW);
        gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);
        // Each index takes one byte, so the byte size equals the index count, 6.
        gl11.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, INDEX_SIZE,
                indexBuffer, GL11.GL_STATIC_DRAW);
    }

    public int getVerticesId() {
        return verticesId;
    }

    public int getIndicesId() {
        return indicesId;
    }

    public int getTexturesId() {
        return texturesId;
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates exactly one instance.
     */
    private static class SingletonHolder {
        private static final QuadGeometry INSTANCE = new QuadGeometry();
    }

}
