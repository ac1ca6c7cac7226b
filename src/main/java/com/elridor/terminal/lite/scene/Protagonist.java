/*
 * Renders the player's robot as an animated model driven by the robot's callbacks. A cell change
 * starts a decelerating slide between cell centres, and a rotation starts a linear turn plus turn
 * frames. Damage picks a random hurt range, and ticks set the pulse's reference time for the
 * sinking animation. load must run before drawOwn, advance, setFrameRange, playRange, reset or any
 * callback that plays frames, since it creates the SceneRenderer they use. drawOwn draws children
 * inside its own transform and returns true, so DrawableGroup does not draw them twice.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.actions.Robot;
import com.elridor.terminal.actions.StepListener;
import com.elridor.terminal.actions.TickListener;
import com.elridor.terminal.board.CellListener;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.board.Sensor;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.animation.RotationAnimation;
import com.elridor.terminal.lite.animation.TranslationAnimation;
import com.elridor.terminal.lite.render.FrameRange;
import com.elridor.terminal.lite.render.SceneRenderer;
import com.elridor.terminal.lite.texture.TextureManager;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * The Protagonist is the main character the player controls.
 */
public final class Protagonist extends DrawableGroup implements
		TickListener,
		StepListener,
		CellListener {
	/**
	 * Frame ranges into the model's animation. Neighbouring ranges often share a frame, e.g. idle
	 * ends at 18, which is where the counter-clockwise turn starts.
	 */
	private static FrameRange idleFrames = new FrameRange(1, 18);
	private static FrameRange turnCcwFrames = new FrameRange(18, 35);
	private static FrameRange turnCwFrames = new FrameRange(35, 53);
	private static FrameRange walkFrameA = new FrameRange(53, 97);
	private static FrameRange walkFrameB = new FrameRange(97, 139);
	private static FrameRange walkFrameC = new FrameRange(139, 196);
	private static FrameRange hurtFrameA = new FrameRange(196, 214);
	private static FrameRange hurtFrameB = new FrameRange(214, 232);
	private static FrameRange hurtFrameC = new FrameRange(232, 250);
	private static FrameRange deathFrameA = new FrameRange(251, 266);
	private static FrameRange deathFrameB = new FrameRange(268, 293);
	/**
	 * These arrays are public so a caller can pick a walk or death range and pass it to playRange.
	 */
	public static final FrameRange[] walkFrames = new FrameRange[] {
			walkFrameA, walkFrameB, walkFrameC };
	private static FrameRange[] hurtFrames = new FrameRange[] { hurtFrameA,
			hurtFrameB, hurtFrameC };
	public static final FrameRange[] deathFrames = new FrameRange[] {
			deathFrameA, deathFrameB };
	private int textureId;
	private int deadTextureId;
	private SceneRenderer animation;
	private final Robot world;
	private final TranslationAnimation moveInterpolator;
	private final RotationAnimation rotationInterpolator;
	private Pulse pulse;
	private Random random;
	private String[] moveSounds;

	/**
	 * Registers itself with the world as a cell and damage listener and starts at the centre of the
	 * world's cell, facing its current direction.
	 */
	public Protagonist(final Robot world) {
		this.world = world;
		world.addCellListener(this);
		world.addListener(this);
		this.moveInterpolator = new TranslationAnimation(
				new DecelerateInterpolator());
		this.rotationInterpolator = new RotationAnimation(
				new LinearInterpolator());
		this.moveInterpolator.setPosition(world.getX() + 0.5f,
				world.getY() + 0.5f);
		this.rotationInterpolator.setAngle(world.getFacing().getDegrees());
		// 0.6 is the scale the robot shrinks to once it has sunk.
		pulse = new Pulse(world, 0.6f);
		random = new Random();
		// playMoveSound picks one of these at random on each move or turn.
		moveSounds = new String[] { "prot_move_1.mp3", "prot_move_2.mp3" };
	}

	private void playMoveSound() {
		SoundManager soundManager = SoundManager.getInstance();
		soundManager.playSound(moveSounds[random.nextInt(moveSounds.length)]);
	}

	/**
	 * Sets the renderer's frame duration; the renderer is null until load has run.
	 */
	public final void advance(final float value) {
		this.animation.setFrameDuration(value);
	}

	public final void setFrameRange(final int start, final int end) {
		this.animation.setDefault(start, end);
	}

	@Override
	public final void onDamage(final int damage, final Sensor sensor) {
		SoundManager soundManager = SoundManager.getInstance();
		soundManager.playSound("damage_received.mp3");
		// A random hurt range is chosen for each hit; the damage and sensor are not used.
		int hurtFrameNr = random.nextInt(hurtFrames.length);
		FrameRange frameRange = hurtFrames[hurtFrameNr];
		playRange(frameRange);
	}

	@Override
	public final void onTick(final long tickLengthInMillis) {
		this.pulse.setStartTime(tickLengthInMillis);
	}

	@Override
	public final void load(final Context context, final GL10 gl) {
		this.animation = new SceneRenderer(context, gl, R.raw.prot2);
		// Without looping, a range started by playRange runs once rather than repeating.
		this.animation.setLoopAnimation(false);
		TextureManager textureManager = TextureManager.getInstance();
		this.textureId = textureManager.getTextureId(context, gl, "prot2.jpg");
		this.deadTextureId = textureManager.getTextureId(context, gl,
				"prot_dead.jpg");
		// The facing is read again here, so the turn starts from the current facing even if the
		// robot turned after construction.
		this.rotationInterpolator.setAngle(world.getFacing().getDegrees());
	}

	@Override
	public final void onRotated(final Direction oldDirection,
			final Rotation rotation) {
		// The sum is not wrapped, e.g. 270 plus 90 gives 360. The turn therefore animates forward
		// instead of sweeping back towards 0.
		int targetAngle = oldDirection.getDegrees() + rotation.getDegrees();
		rotationInterpolator.animate(oldDirection.getDegrees(), targetAngle,
				Delays.getMoveDelay());
		FrameRange frameRange;
		// Reverse rotations reuse the forward turn frames. Any other Rotation value plays no turn
		// frames, but the move sound still plays.
		if (Rotation.CW.equals(rotation)
				|| Rotation.REVERSE_CW.equals(rotation)) {
			frameRange = turnCwFrames;
			playRange(frameRange);
		} else if (Rotation.CCW.equals(rotation)
				|| Rotation.REVERSE_CCW.equals(rotation)) {
			frameRange = turnCcwFrames;
			playRange(frameRange);
		}
		playMoveSound();
	}

	@Override
	public final void onCellChanged(final EditableCell oldPosition,
			final int targetX, final int targetY) {
		moveInterpolator.animate(targetX + 0.5f, targetY + 0.5f,
				oldPosition.getX() + 0.5f, oldPosition.getY() + 0.5f, 0,
				Delays.getMoveDelay());
		Direction direction = oldPosition.getFacing();
		// Idle frames play when either coordinate matches a one-step-forward move. For example,
		// facing dx 1, dy 0 from (2,3), a move to (3,3) or to (1,3) plays idle. A move to (2,4)
		// plays nothing new, so the current range carries on.
		if (oldPosition.getX() + direction.getDx() != targetX) {
			if (oldPosition.getY() + direction.getDy() == targetY) {
				playRange(idleFrames);
			}
		} else {
			playRange(idleFrames);
		}
		playMoveSound();
	}

	public final void playRange(final FrameRange range) {
		this.animation.setFrameRange(range);
	}

	@Override
	public final boolean drawOwn(final GL10 gl) {
		gl.glPushMatrix();
		// The pulse applies either the sinking translation and scale or the normal move, and the
		// rotation is applied on top of that.
		pulse.drawPulsed(gl, moveInterpolator);
		rotationInterpolator.draw(gl);
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glTranslatef(0f, -1f, 0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		this.animation.render();
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glEnable(GL10.GL_CULL_FACE);
		// Children are drawn inside this push/pop so they inherit the robot's position and
		// rotation. Returning true stops DrawableGroup.draw from drawing them a second time.
		drawChildren(gl);
		gl.glPopMatrix();
		return true;
	}

	public final void updateRotation(final long predictedTime) {
		int current = world.getFacing().getDegrees();
		// Animates a half turn from the current facing, e.g. 90 turns to -90 over predictedTime.
		int target = current + -180;
		rotationInterpolator.animate(current, target, predictedTime);
	}

	@Override
	public final void reset() {
		super.reset();
		// The renderer is disposed after the children reset. load must create a new one before
		// this object draws or plays frames again.
		this.animation.dispose();
	}

	public final void setDeadTexture() {
		// Nothing in this class switches back to the normal texture.
		textureId = deadTextureId;
	}
}
