/*
 * Builds one batch of wall geometry from the field grid it shares with WallsEntity and its sibling
 * parts, then draws that batch as indexed, textured triangles. loadInternal, which WallsEntity
 * calls right after adding the part, creates the vertex, texture-coordinate and index arrays
 * through GeometryWallFactory and uploads them into three GPU buffers. drawInternal binds those
 * buffers and issues one draw, so loadInternal must run first.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.util.GeometryWallFactory;
import com.elridor.terminal.lite.render.GlUtils;
import com.elridor.terminal.model.board.Field;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class WallsPartEntity extends AbstractEntity {

    /**
     * The same array object that WallsEntity and the other parts use, not a copy of its own.
     */
    private final Field[][] fields;
    private int indicesId;
    private int verticesId;
    private int texturesId;
    private int texturePointer;
    private ByteBuffer indexBuffer;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    /**
     * Kept after upload because its length gives the draw count.
     */
    private byte[] indices;
    private float[] texture;
    private float[] vertices;

    public WallsPartEntity(Field[][] fields) {
        this.fields = fields;
    }

    @Override
    public boolean drawInternal(GL10 gl) {
        GL11 gl11 = (GL11) gl;
        gl11.glPushMatrix();
        // Uses the same clockwise front face as QuadEntity.
        gl11.glFrontFace(GL10.GL_CW);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texturePointer);
        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
        gl11.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);

        // bind the previously generated texture coordinates
        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        gl11.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);

        // bind the previously generated IBO:
        gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        /* Draw the vertices as triangles */
        gl11.glDrawElements(GL10.GL_TRIANGLES, indices.length,
                GL10.GL_UNSIGNED_BYTE, 0);

        // Unbinding lets later draws that pass client-side arrays have their pointers read as
        // memory rather than as offsets into these buffers.
        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

        gl11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl11.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl11.glPopMatrix();
        return false;
    }

    public void loadInternal(Context context, GL10 gl) {
        texturePointer = TextureManager.getInstance().getTextureId(context, gl,
                "wall.png");
        // The factory reads the shared fields, so the geometry depends on which walls earlier
        // parts have left in the copy.
        GeometryWallFactory factory = new GeometryWallFactory(fields);
        // float is 4 bytes, therefore we multiply the number of
        // vertices with 4.
        vertices = factory.getVertices();
        vertexBuffer = GlUtils.toFloatBuffer(vertices);
        indices = factory.getIndices();
        indexBuffer = GlUtils.toDirectByteBuffer(indices);
        texture = factory.getTextures();
        textureBuffer = GlUtils.toFloatBuffer(texture);

        GL11 gl11 = (GL11) gl;

        // Specify the amount of buffers to create
        int[] buffer = new int[3];
        gl11.glGenBuffers(3, buffer, 0);
        verticesId = buffer[0];
        texturesId = buffer[1];
        indicesId = buffer[2];

        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
        // Byte sizes: four bytes per float, e.g. 36 vertex floats take 144 bytes.
        gl11.glBufferData(GL11.GL_ARRAY_BUFFER, vertices.length * 4,
                vertexBuffer, GL11.GL_STATIC_DRAW);
        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
        gl11.glBufferData(GL11.GL_ARRAY_BUFFER, texture.length * 4,
                textureBuffer, GL11.GL_STATIC_DRAW);
        gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);
        // One byte per index, so the byte length equals the index count.
        gl11.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indices.length,
                indexBuffer, GL11.GL_STATIC_DRAW);
    }

}
