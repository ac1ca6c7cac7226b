/*
 * Renders the x-ray turret as an MD2 mesh placed and rotated on its tile. load must run before
 * drawInternal, because load creates the mesh instance and the texture id that drawing uses. Each
 * draw passes the time since the previous draw to the instance's render call.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.badlogic.gamedev.tools.md2.MD2Instance;
import com.badlogic.gamedev.tools.md2.MD2Mesh;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.importer.OBJModel;
import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.render.ModelCache;
import com.elridor.terminal.model.element.local.XRayTurret;

import javax.microedition.khronos.opengles.GL10;

/**
 * An entity rendering a animated x-ray turret.
 * 
 */

public class XRayTurretEntity extends AbstractEntity {

    private final XRayTurret xRayTurret;
    private int texturePointer;
    private OBJModel turretModel;
    private MD2Instance instance;
    /**
     * Holds 0 until the first draw, so the first delta covers the whole System.nanoTime value.
     */
    private long lastFrameStart;

    public XRayTurretEntity(final XRayTurret xRayTurret) {
        this.xRayTurret = xRayTurret;
    }

    @Override
    public void load(final Context context, final GL10 gl) {
        // The mesh comes from ModelCache; the instance is fixed to frame 0, so render only holds
        // the first pose.
        MD2Mesh morphMesh = ModelCache.getInstance().loadModel(context, gl, R.raw.x_ray_turret);
        this.instance = new MD2Instance(morphMesh, 0.2f);
        this.instance.setFrameRange(0, 0);
        this.texturePointer =
            TextureManager.getInstance().getTextureId(context, gl, "x_ray_turret.jpg");
    }

    /** {@inheritDoc} */
    @Override
    protected boolean drawInternal(final GL10 gl) {
        gl.glPushMatrix();

        // cull face hides one side...
        gl.glDisable(GL10.GL_CULL_FACE);

        // Moves to the tile center, turns to the turret's orientation, then shifts one unit back
        // along the rotated y axis.
        gl.glTranslatef(this.xRayTurret.getX() + 0.5f, this.xRayTurret.getY() + 0.5f, 0);
        gl.glRotatef(this.xRayTurret.getOrientation().getAngle(), 0, 0, -1);
        gl.glTranslatef(0, -1, 0);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.texturePointer);

        long currentFrameStart = System.nanoTime();
        // Converts nanoseconds to seconds for MD2Instance.render.
        float deltaInSeconds = (currentFrameStart - this.lastFrameStart) / 1000000000.0f;
        this.lastFrameStart = currentFrameStart;

        this.instance.render(deltaInSeconds);

        // Culling is switched back on so that later draws still cull as before.
        gl.glEnable(GL10.GL_CULL_FACE);

        gl.glPopMatrix();

        // Always returns true.
        return true;
    }
}
