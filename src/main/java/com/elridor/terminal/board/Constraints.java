package com.elridor.terminal.board;

import com.elridor.terminal.engine.TerminalException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Holds what a field allows and the walls placed on it. Once the field is disabled, it accepts no
 * new entries.
 */
public final class Constraints implements Serializable {
	private EnumSet allowed;
	private boolean enabled;
	private ArrayList walls;

	public Constraints() {
		this(EnumSet.noneOf(Direction.class));
	}

	/**
	 * A new instance is always enabled and starts with no walls.
	 */
	private Constraints(EnumSet allowed) {
		this.allowed = allowed;
		enabled = true;
		walls = new ArrayList(3);
	}

	/**
	 * Get all wall elements that are registered with this set of constraints.
	 */
	public final ArrayList getWalls() {
		// Returns the live list, not a copy, so callers can change the walls directly.
		return walls;
	}

	/**
	 * Allows the given content on this field. Throws if the field is
	 * disabled.
	 */
	public final boolean allow(Direction content) {
		if (!enabled)
			throw new TerminalException("Field is disabled.");
		return allowed.add(content);
	}

	/**
	 * Add a wall element to this field.
	 * 
	 * @return false if the wall is null, otherwise the result of
	 *         {@link ArrayList#add(java.lang.Object)}.
	 */
	public final boolean addWall(Element wall) {
		if (!enabled)
			throw new TerminalException("Field is diabled.");
		// A null wall is ignored rather than stored, but a disabled field still throws first.
		return wall != null ? walls.add(wall) : false;
	}

	public final boolean hasWallOfType(Class wallType) {
		for (int i = 0; i < walls.size(); i++) {
			// Matches on the exact runtime class, so subclasses of wallType do not count.
			if (((Element) walls.get(i)).getClass().equals(wallType))
				return true;
		}
		return false;
	}

	public final void disable() {
		// A field can only be disabled while it is empty, so a disabled field never holds content.
		if (walls.size() > 0 || allowed.size() > 0) {
			throw new TerminalException(
					"Only fields without local board elements and without walls can be disabled.");
		}
		enabled = false;
	}

	/**
	 * Unlike allow, this works even on a disabled field.
	 */
	public final boolean disallow(Direction c) {
		return allowed.remove(c);
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isAllowed(Direction c) {
		return allowed.contains(c);
	}

	/**
	 * As soon as a single element is allowed this method returns true.
	 */
	public final boolean hasAllowed() {
		return allowed.size() > 0;
	}

	public final Constraints copy() {
		// Only the allowed set is copied. The copy starts with no walls.
		Constraints copy = new Constraints(EnumSet.copyOf(allowed));

		// This works because a disabled source always has an empty allowed set, so disable()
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
