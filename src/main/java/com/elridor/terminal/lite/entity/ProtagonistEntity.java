/*
 * Shows the player's model on the board and keeps its motion and clips in step with events from
 * the Protagonist model. The constructor registers this entity for move and damage events and
 * places the translate and rotate animations at the protagonist's current cell and facing. load
 * creates the model renderer and textures, so it must run before any draw or playMD2Animation
 * call. Move and rotate events set up an interpolated animation from the origin to the target,
 * pick a clip and play a random step sound. drawInternal applies translation, then rotation, then
 * renders the model and its children.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.anim.RotateAnimation;
import com.elridor.terminal.lite.anim.TranslateAnimation;
import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.render.FrameRange;
import com.elridor.terminal.lite.render.SceneRenderer;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.MovableListener;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Rotation;
import com.elridor.terminal.model.game.MortalListener;
import com.elridor.terminal.model.game.Protagonist;
import com.elridor.terminal.model.game.TimeConst;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class ProtagonistEntity extends AbstractEntity implements
        MovableListener, MortalListener {

    /**
     * Start and end frames of clips in the model loaded from R.raw.prot2; neighbouring ranges
     * share a boundary frame, e.g. LEAN_FORWARD ends at 18 where LOOK_LEFT starts.
     */
    public static final FrameRange LEAN_FORWARD = new FrameRange(1, 18);
    public static final FrameRange LOOK_LEFT = new FrameRange(18, 35);
    public static final FrameRange LOOK_RIGHT = new FrameRange(35, 53);
    public static final FrameRange CHEER_1 = new FrameRange(53, 97);
    public static final FrameRange CHEER_2 = new FrameRange(97, 139);
    public static final FrameRange CHEER_3 = new FrameRange(139, 196);
    public static final FrameRange DAMAGE_1 = new FrameRange(196, 214);
    public static final FrameRange DAMAGE_2 = new FrameRange(214, 232);
    public static final FrameRange DAMAGE_3 = new FrameRange(232, 250);
    public static final FrameRange DEATH_1 = new FrameRange(251, 266);
    public static final FrameRange DEATH_2 = new FrameRange(268, 293);
    /**
     * Pools from which damageReceived picks a random entry.
     */
    public static final FrameRange[] CHEERS = { CHEER_1, CHEER_2, CHEER_3 };
    public static final FrameRange[] DAMAGES = { DAMAGE_1, DAMAGE_2, DAMAGE_3 };
    public static final FrameRange[] DEATHS = { DEATH_1, DEATH_2 };
    /**
     * Added to integer board coordinates so the model stands at the centre of its cell, e.g. cell
     * (2, 3) is drawn at (2.5, 3.5).
     */
    private static final float FIELD_OFFSET = 0.5F;
    private static final float Z_OFFSET = 0;
    private final TranslateAnimation translateAnimation;
    private final RotateAnimation rotateAnimation;
    private final Protagonist protagonist;
    private int texturePointer;
    /**
     * Null until load runs, so every method that reaches the model renderer needs load first.
     */
    private SceneRenderer md2Controller;
    private Random random;
    private String[] moveSounds;
    private int textureDeathPointer;

    public ProtagonistEntity(Protagonist protagonist) {
        this.protagonist = protagonist;
        protagonist.addMovableListener(this);
        protagonist.addMortalListener(this);
        translateAnimation = new TranslateAnimation(
                new DecelerateInterpolator());
        rotateAnimation = new RotateAnimation(new LinearInterpolator());
        initAnimations();
        initSounds();
    }

    private void initSounds() {
        random = new Random();
        moveSounds = new String[] { "prot_move_1.mp3",
                "prot_move_2.mp3" };
    }

    private void initAnimations() {
        // Places the model at the protagonist's starting cell centre before any move event sets up
        // an animation.
        final float curX = protagonist.getX() + FIELD_OFFSET;
        final float curY = protagonist.getY() + FIELD_OFFSET;
        translateAnimation.setCoords(curX, curY, Z_OFFSET);
        final int curAngle = protagonist.getOrientation().getAngle();
        rotateAnimation.setAngle(curAngle);
    }

    @Override
    public void load(Context context, GL10 gl) {
        md2Controller = new SceneRenderer(context, gl, R.raw.prot2);
        // Each triggered clip plays once instead of repeating.
        md2Controller.setLoopAnimation(false);
        texturePointer = TextureManager.getInstance().getTextureId(context, gl,
                "prot2.jpg");
        textureDeathPointer = TextureManager.getInstance().getTextureId(context,
                gl, "prot_dead.jpg");
        // Reads the facing again because the protagonist may have turned between construction and
        // load.
        rotateAnimation.setAngle(protagonist.getOrientation().getAngle());
    }

    @Override
    public boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();
        translateAnimation.translate(gl);
        rotateAnimation.rotate(gl);
        // Culling is off only while the model renders and is switched back on so later entities
        // still cull back faces.
        gl.glDisable(GL10.GL_CULL_FACE);

        // Applied after the rotation, so this one-unit shift happens in the model's rotated frame.
        gl.glTranslatef(0, -1, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texturePointer);
        md2Controller.render();

        gl.glEnable(GL10.GL_CULL_FACE);
        // Children are drawn before the pop, so they inherit the protagonist's translation and
        // rotation.
        drawChildren(gl);
        gl.glPopMatrix();
        return true;
    }

    @Override
    public void movableMoved(Movable movable, int originX, int originY) {
        // Slides from the origin cell centre to the new cell centre over the protagonist movement
        // time.
        translateAnimation.configureAnimation(originX + FIELD_OFFSET, originY
                + FIELD_OFFSET, Z_OFFSET, movable.getX() + FIELD_OFFSET,
                movable.getY() + FIELD_OFFSET, Z_OFFSET,
                TimeConst.getProtagonistMovement());
        Orientation opposite = movable.getOrientation().getOpposite();
        // The lean clip plays when either coordinate of the new position, shifted one step against
        // the facing, equals the origin's; because of the ||, one matching axis is enough.
        if (movable.getX() + opposite.getPosAdjustmentX() == originX
                || movable.getY() + opposite.getPosAdjustmentY() == originY) {
            playMD2Animation(LEAN_FORWARD);
        }
        playMoveSound();
    }

    @Override
    public void movableRotated(Movable movable, Orientation origin,
            Rotation rotation) {
        // The target is origin plus the rotation's degrees with no wrapping, e.g. 270 + 90 gives
        // 360, so the animation interpolates across 90 degrees rather than jumping back to 0.
        int targetAngle = origin.getAngle() + rotation.getDegrees();
        rotateAnimation.configureAnimation(origin.getAngle(), targetAngle,
                TimeConst.getProtagonistMovement());
        // Reverse rotations reuse the plain clips; any other Rotation value plays no clip, but the
        // sound still plays.
        if (Rotation.CW.equals(rotation)
                || Rotation.REVERSE_CW.equals(rotation)) {
            playMD2Animation(LOOK_RIGHT);
        } else if (Rotation.CCW.equals(rotation)
                || Rotation.REVERSE_CCW.equals(rotation)) {
            playMD2Animation(LOOK_LEFT);
        }
        playMoveSound();
    }

    private void playMoveSound() {
        // nextInt(length) yields 0 or 1 here, so both step sounds are equally likely.
        SoundManager.getInstance().playSound(
                moveSounds[random.nextInt(moveSounds.length)]);
    }

    public void playMD2Animation(FrameRange frameRange) {
        md2Controller.setFrameRange(frameRange);
    }

    public void setMD2FrameDuration(float frameDuration) {
        md2Controller.setFrameDuration(frameDuration);
    }

    public void setDefaultPose(int start, int end) {
        md2Controller.setDefault(start, end);
    }

    /**
     * Starts from the model's current facing, not from wherever a running rotation has reached,
     * and adds angle to it.
     */
    public void playRotationAnimation(float angle, long duration) {
        int curAngle = protagonist.getOrientation().getAngle();
        rotateAnimation.configureAnimation(curAngle, curAngle + angle,
                duration);
    }

    @Override
    public void damageReceived(int amount) {
        SoundManager.getInstance().playSound(
                "damage_received.mp3");
        // The amount is ignored; one of the three damage clips is picked at random.
        playMD2Animation(DAMAGES[random.nextInt(DAMAGES.length)]);

    }

    @Override
    public void healingReceived(int amount) {
        // we don't react on that by now
    }

    /**
     * Switches the model to the death texture until load runs again and resets texturePointer.
     */
    public void setDeathTexture() {
        texturePointer = textureDeathPointer;

    }
}
