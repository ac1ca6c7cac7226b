/*
 * Holds GL buffer object ids for one unit quad centred on the origin (corners at ±0.5), with
 * texture coordinates and six byte indices forming two triangles. create must be called with a
 * context that supports GL11 before the getters return real ids; until then they return 0.
 * getInstance hands out the instance held by SharedState.
 */
package com.elridor.terminal.lite.scene;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import com.elridor.terminal.lite.render.GlUtils;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Shared vertex, texture coordinate and index buffers for a unit quad
 *
 */
public final class QuadBuffers
{
    /**
     * Six indices for two triangles; also the index upload size in bytes, since each index is one
     * byte.
     */
    static int indexCount = 6;
    /**
     * Four vertices with three floats each; multiplied by 4 bytes this gives a 48-byte upload.
     */
    private static int vertexFloatCount = 12;
    /**
     * Four vertices with two floats each; the upload is 32 bytes.
     */
    private static int texFloatCount = 8;

    /**
     * Returns the shared instance of this class
     * @return instance
     */
    public static QuadBuffers getInstance()
    {        
        return SharedState.sharedInstance;
    }

    // buffer ids
    private int vertexBuffer;
    private int indexBuffer;

    private int texCoordBuffer;
    
    /**
     * Package-private, so code outside the package gets the instance only through getInstance.
     */
    QuadBuffers() {        
    }

    /**
     * Creates the VBOs and uploads the quad data.
     * @param gl
     */
    public final void create(GL10 gl)
    {
        FloatBuffer vertices = GlUtils.toFloatBuffer(
                new float[] {
                        0.5f, 0.5f, 0.0f,  // 0
                        0.5f,-0.5f, 0.0f,  // 1
                       -0.5f,-0.5f, 0.0f,  // 2
                       -0.5f, 0.5f, 0.0f   // 3
                });
        
        FloatBuffer textureCoordinates = GlUtils.toFloatBuffer(
                new float[] {
                        1f, 1f,
                        1f, 0f,
                        0f, 0f,
                        0f, 1f
                });
        
        // Triangles 3-0-1 and 1-2-3: top-left, top-right, bottom-right, then bottom-right,
        // bottom-left, top-left.
        byte indicesBytes[] = {
                3, 0, 1, 1, 2, 3
        };
        
        ByteBuffer indices = GlUtils.toDirectByteBuffer(indicesBytes);

        // Throws ClassCastException if the context does not support GL11.
        final GL11 gl2 = (GL11) gl;
        {
            int buffers[] = new int[3];
            // Generates all three ids in one call; their order in the array fixes which field each
            // id goes to.
            gl2.glGenBuffers(3, buffers, 0);
            
            vertexBuffer = buffers[0];
            texCoordBuffer = buffers[1];            
            indexBuffer = buffers[2];
        }
        
        gl2.glBindBuffer(GL11.GL_ARRAY_BUFFER, vertexBuffer);
        gl2.glBufferData(GL11.GL_ARRAY_BUFFER, vertexFloatCount * 4, vertices, GL11.GL_STATIC_DRAW);
        
        gl2.glBindBuffer(GL11.GL_ARRAY_BUFFER, texCoordBuffer);
        // Texture coordinates are uploaded with dynamic usage, while vertices and indices use
        // static usage.
        gl2.glBufferData(GL11.GL_ARRAY_BUFFER, texFloatCount * 4, textureCoordinates, GL11.GL_DYNAMIC_DRAW);
                
        gl2.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);
        gl2.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indexCount, indices,
                GL11.GL_STATIC_DRAW);
    }

    /**
     * @return the vertexBuffer ID
     */
    public final int getVertexBuffer()
    {
        return vertexBuffer;
    }

    public final int getIndexBuffer()
    {
        return indexBuffer;
    }

    public final int getTexCoordBuffer()
    {
        return texCoordBuffer;
    }

}
