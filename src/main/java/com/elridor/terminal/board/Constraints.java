package com.elridor.terminal.board;

import com.elridor.terminal.engine.TerminalException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Holds the walls of a field and the elements placed on it. Once the field is disabled, it accepts no
 * new entries.
 */
public final class Constraints implements Serializable {
	private EnumSet walls;
	private boolean enabled;
	private ArrayList elements;

	public Constraints() {
		this(EnumSet.noneOf(Direction.class));
	}

	/**
	 * A new instance is always enabled and starts with no elements.
	 */
	private Constraints(EnumSet walls) {
		this.walls = walls;
		enabled = true;
		elements = new ArrayList(3);
	}

	/**
	 * Get all elements that are registered with this set of constraints.
	 */
	public final ArrayList getElements() {
		// Returns the live list, not a copy, so callers can change the elements directly.
		return elements;
	}

	/**
	 * Adds a wall on the given side of this field. Throws if the field is
	 * disabled.
	 */
	public final boolean addWall(Direction side) {
		if (!enabled)
			throw new TerminalException("Field is disabled.");
		return walls.add(side);
	}

	/**
	 * Add an element to this field.
	 * 
	 * @return false if the element is null, otherwise the result of
	 *         {@link ArrayList#add(java.lang.Object)}.
	 */
	public final boolean addElement(Element element) {
		if (!enabled)
			throw new TerminalException("Field is diabled.");
		// A null element is ignored rather than stored, but a disabled field still throws first.
		return element != null ? elements.add(element) : false;
	}

	public final boolean hasElementOfType(Class elementType) {
		for (int i = 0; i < elements.size(); i++) {
			// Matches on the exact runtime class, so subclasses of wallType do not count.
			if (((Element) elements.get(i)).getClass().equals(elementType))
				return true;
		}
		return false;
	}

	public final void disable() {
		// A field can only be disabled while it is empty, so a disabled field never holds content.
		if (elements.size() > 0 || walls.size() > 0) {
			throw new TerminalException(
					"Only fields without local board elements and without walls can be disabled.");
		}
		enabled = false;
	}

	/**
	 * Unlike addWall, this works even on a disabled field.
	 */
	public final boolean removeWall(Direction side) {
		return walls.remove(side);
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean hasWall(Direction side) {
		return walls.contains(side);
	}

	/**
	 * As soon as a single side has a wall this method returns true.
	 */
	public final boolean hasWalls() {
		return walls.size() > 0;
	}

	public final Constraints copy() {
		// Only the wall set is copied. The copy starts with no elements.
		Constraints copy = new Constraints(EnumSet.copyOf(walls));

		// This works because a disabled source always has an empty wall set, so disable()
		// cannot throw.
		if (!enabled)
			copy.disable();

		return copy;
	}

	/**
	 * Equality is identity. Two fields with the same contents are still different.
	 */
	@Override
	public final boolean equals(Object other) {
		return super.equals(other);
	}

	@Override
	public final int hashCode() {
		return super.hashCode();
	}

}
