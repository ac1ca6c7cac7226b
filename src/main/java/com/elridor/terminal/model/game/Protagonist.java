package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.AbstractMovable;
import com.elridor.terminal.model.board.Orientation;

import java.util.ArrayList;

/**
 * This class represents the protagonist entity which is somehow the player
 * itself in a game.
 * <p>
 * A protagonist has one goal, and that is leading its journey from the start to
 * the finish by overcome and manipulating the environment as well as surfing
 * over hostile elements. To accomplish its mission it is controlled by a human
 * which chooses its destiny by managing the hand. The protagonist is also a
 * mortal because from time to time it can receive some damage and after its
 * health points drop to zero or below it is dead.
 * 
 */
public class Protagonist extends AbstractMovable implements Mortal {

	/**
	 * The health points of the protagonist.
	 */
	private int healthPoints;

	/**
	 * The maximal health points which the protagonist can gather after healing.
	 */
	private final int maxHealthPoints;

	/**
	 * The array list of mortal listener objects that gets notified if a mortal
	 * related event occurs (e.g. receiving damage points).
	 */
	private final ArrayList<MortalListener> mortalListeners;

	/**
	 * Constructor for a new {@link Protagonist} object.
	 * 
	 * @param healthPoints
	 *            The health points of the protagonist.
	 * @param positionX
	 *            The x position of the protagonist.
	 * @param positionY
	 *            The y position of the protagonist
	 * @param orientation
	 *            The orientation of the protagonist
	 */
	public Protagonist(final int healthPoints, final int positionX, final int positionY,
			final Orientation orientation) {
		// The starting health also becomes the cap for healing, so a protagonist can never be
		// healed above what it was created with.
		this.healthPoints = healthPoints;
		this.maxHealthPoints = healthPoints;

		// Position and orientation go through the inherited setters rather than direct field
		// access.
		setX(positionX);
		setY(positionY);
		setOrientation(orientation);

		mortalListeners = new ArrayList<MortalListener>();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void receiveDamage(final int damagePoints) {
		// Health is not clamped at zero; it can go negative, and isDead treats any value at or
		// below zero as dead.
		healthPoints -= damagePoints;
		// Listeners get the requested damage amount, not the change actually applied.
		fireDamageReceived(damagePoints);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void receiveDamage() {
		healthPoints--;
		fireDamageReceived(1);
	}

	/**
	 * Sends a {@code damageReceived(...)} event to each registered listener.
	 * 
	 * @param damagePoints
	 *            The amount of damage points the mortal has received.
	 */
	private void fireDamageReceived(final int damagePoints) {
		for (int i = 0; i < mortalListeners.size(); i++) {
			mortalListeners.get(i).damageReceived(damagePoints);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void receiveHealing(final int healthPoints) {
		// Healing is added first and then capped, so listeners still receive the full requested
		// amount even when part of it was cut off by the cap.
		this.healthPoints += healthPoints;
		if (this.healthPoints > maxHealthPoints) {
			this.healthPoints = maxHealthPoints;
		}

		fireHealingReceived(healthPoints);

	}

	/**
	 * Sends a {@code healingReceived(...)} event to each registered listener.
	 * 
	 * @param damagePoints
	 *            The amount of healing points the mortal has received.
	 */
	private void fireHealingReceived(final int damagePoints) {
		for (int i = 0; i < mortalListeners.size(); i++) {
			mortalListeners.get(i).healingReceived(damagePoints);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDead() {
		// Zero counts as dead, not only negative values.
		return healthPoints <= 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getHealthPoints() {
		return healthPoints;
	}

	/**
	 * This bypasses the healing cap and fires no listener event.
	 */
	public void setHealthPoints(final int healthPoints) {
		this.healthPoints = healthPoints;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addMortalListener(final MortalListener mortalListener) {
		mortalListeners.add(mortalListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeMortalListener(final MortalListener mortalListener) {
		mortalListeners.remove(mortalListener);
	}

	/**
	 * Sets the orientation of the protagonist for resetting the
	 * {@link Protagonist}.
	 * 
	 * @param orientation
	 *            The orientation of the {@link Protagonist} for resetting.
	 */
	public void setOrientationForReset(final Orientation orientation) {
		// Writes the field directly instead of calling setOrientation, so a reset does not go
		// through the inherited setter.
		this.orientation = orientation;
	}
}
