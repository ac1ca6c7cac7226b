package com.elridor.terminal.model.game;

import java.util.ArrayList;

/**
 * A queue is an ordered collection of elements from which you can pop an
 * element.
 * <p>
 * The queue is sometimes referred as FIFO, which means that the first elements
 * that you offer will be popped first.
 * 
 */
public class Queue<T> {

	/**
	 * The index of the next object to offer.
	 */
	private int index;

	/**
	 * The size of the queue.
	 */
	private final int size;

	/**
	 * The queue itself.
	 */
	private final T[] queue;

	/**
	 * The array list of queue listeners that will be notified if a queue event
	 * is fired (insert, pop etc).
	 */
	private final ArrayList<QueueListener<T>> queueListeners;

	/**
	 * Creates a new queue of size {@code size}.
	 * 
	 * @param size
	 *            The size of the queue.
	 */
	@SuppressWarnings("unchecked")
	public Queue(final int size) {
		this.size = size;
		// Generic arrays cannot be created directly, so an Object array is cast; it must never
		// escape as T[].
		queue = (T[]) new Object[size];
		queueListeners = new ArrayList<QueueListener<T>>();
	}

	/**
	 * Offers {@code elem} at the end of the queue.
	 * 
	 * @param elem
	 *            The object which gets appended at the end of the queue.
	 * @return {@code true} if {@code elem} gets offered successfully and
	 *         {@code false} if the queue is full.
	 */
	public boolean offer(final T elem) {
		// index is both the element count and the next free slot; with size 3 and index 3 the
		// offer is refused.
		if (index + 1 <= queue.length) {
			queue[index] = elem;
			index++;
			notifyElementInserted(elem);
			return true;
		}
		return false;

	}

	/**
	 * Offers {@code elem} array at the end of the queue.
	 * 
	 * @param elem
	 *            The array of objects which get appended at the end of the
	 *            queue.
	 * @return {@code true} if {@code elem} array gets offered successfully and
	 *         {@code false} if the queue size is too small.
	 */
	public boolean offer(final T[] elem) {
		// All or nothing: if the whole array does not fit, nothing is inserted and no listener is
		// notified.
		if (elem.length + index <= queue.length) {
			for (int i = 0; i < elem.length; i++) {
				queue[index] = elem[i];
				index++;
				notifyElementInserted(elem[i]);
			}
			return true;
		}
		return false;
	}

	/**
	 * Pops the first element of the queue. This is the oldest element added to
	 * the queue.
	 * 
	 * @return The first object of the queue or {@code null} if the queue is
	 *         empty.
	 */
	public T pop() {
		if (index != 0) {
			final T result = queue[0];
			// Popping shifts every remaining element left by one, so a pop costs time proportional
			// to the count.
			for (int i = 1; i < index; i++) {
				queue[i - 1] = queue[i];
			}
			// Clears the vacated tail slot so peek beyond the count returns null.
			queue[index - 1] = null;
			index--;
			notifyElementPopped(result);
			return result;
		}
		return null;
	}

	/**
	 * Notifies each registered listener that {@code elem} has been popped.
	 */
	private void notifyElementPopped(final T elem) {
		for (int i = 0; i < queueListeners.size(); i++) {
			queueListeners.get(i).elementPopped(elem);
		}
	}

	/**
	 * Notifies each registered listener that {@code elem} has been inserted.
	 */
	private void notifyElementInserted(final T elem) {
		for (int i = 0; i < queueListeners.size(); i++) {
			queueListeners.get(i).elementInserted(elem);
		}
	}

	/**
	 * Returns the true number of elements in the queue.
	 * 
	 * @return The number of elements in the queue.
	 */
	public int getNumberOfElements() {
		return index;
	}

	/**
	 * Returns the true size of the queue.
	 * 
	 * @return The size of the queue.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Returns the element of the queue on the position pos without popping it
	 * from the queue.
	 * 
	 * @return The element of the queue on the position pos.
	 */
	public T peek(final int pos) {
		// pos is not checked against the element count; positions past the count but inside the
		// capacity return null, and positions past the capacity throw.
		return queue[pos];
	}

	/**
	 * Adds a queue listener object to the array list.
	 * 
	 * @param queueListener
	 *            The queue listener object that will be added.
	 */
	public void addQueueListener(final QueueListener<T> queueListener) {
		queueListeners.add(queueListener);
	}

	/**
	 * Removes a queue listener object from the list.
	 * 
	 * @param queueListener
	 *            The queue listener object that will be removed.
	 */
	public void removeQueueListener(final QueueListener<T> queueListener) {
		queueListeners.remove(queueListener);
	}

	/**
	 * Returns whether the queue list is empty or not.
	 * 
	 * @return true if there are no elements in the action queue, false
	 *         otherwise.
	 */
	public boolean isEmpty() {
		return index == 0;
	}
}
