/*
 * Draws one textured unit square from buffer objects shared through QuadGeometry. The constructor
 * copies the vertex, index and texture-coordinate buffer ids from that singleton, so
 * QuadGeometry.loadGeometry must have run before any QuadEntity is built. Subclasses set their
 * position with matrix transforms and then call drawInternal here.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class QuadEntity extends AbstractEntity {

    private final int indicesId;
    private final int texturesId;
    private final int verticesId;
    private int texturePointer;
    private final String textureRessource;

    public QuadEntity() {
        this(null);
    }

    public QuadEntity(String textureRessource) {
        // Uses the shared texture-coordinate buffer; the two-argument constructor lets a caller
        // supply another texture-coordinate buffer id.
        this(textureRessource, QuadGeometry.getInstance().getTexturesId());
    }

    public QuadEntity(String textureRessource, int textureId) {
        this.textureRessource = textureRessource;
        texturesId = textureId;
        indicesId = QuadGeometry.getInstance().getIndicesId();
        verticesId = QuadGeometry.getInstance().getVerticesId();
    }

    @Override
    public void load(Context context, GL10 gl) {
        super.load(context, gl);
        // The no-argument constructor leaves textureRessource null, and that null is passed here
        // unchanged.
        texturePointer = TextureManager.getInstance().getTextureId(context, gl,
                textureRessource);
    }

    /**
     * Overrides the texture chosen in load; a later load call replaces it again.
     */
    public void setTexturePointer(int texturePointer) {
        this.texturePointer = texturePointer;
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        GL11 gl11 = (GL11) gl;
        // Clockwise front faces match the winding of QuadGeometry's indices, and the setting stays
        // in effect after this method returns.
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
        gl11.glDrawElements(GL10.GL_TRIANGLES, QuadGeometry.INDEX_SIZE,
                GL10.GL_UNSIGNED_BYTE, 0);

        // Unbinding lets later draws that pass client-side arrays have their pointers read as
        // memory rather than as offsets into these buffers.
        gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
        gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);

        gl11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl11.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        return false;
    }

}
