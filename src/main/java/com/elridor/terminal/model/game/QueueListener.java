package com.elridor.terminal.model.game;

/**
 * This class will be notified if the queue changes.
 * 
 */
public interface QueueListener<T> {
	
	/**
	 * Will be called if the board is reset.
	 */
	public void reset(final int counter);
	
	/**
	 * Will be called if an {@link Action} has been popped.
	 */
	public void elementPopped(final T action);
	
	/**
	 * Will be called if an {@link Action} has been inserted.
	 */
	public void elementInserted(final T action);
}
