/*
 * Exercises the fixed-capacity queue: first-in-first-out order, null on an empty pop, refusal of
 * offers that would overflow, and peeking by position.
 */
package com.elridor.terminal.model.game;

import org.junit.Assert;
import org.junit.Test;

public class QueueTest {

	@Test
	public void testQueue() {
		final Queue<Action> inventoryUnit = new Queue<Action>(5);
		Assert.assertNull(inventoryUnit.pop());

		final Action[] actionArray = { Action.MOVE, Action.TURN_CCW };
		Assert.assertEquals(0, inventoryUnit.getNumberOfElements());
		Assert.assertTrue(inventoryUnit.offer(actionArray));
		Assert.assertEquals(2, inventoryUnit.getNumberOfElements());

		Assert.assertEquals(Action.MOVE, inventoryUnit.pop());
		Assert.assertEquals(1, inventoryUnit.getNumberOfElements());

		Assert.assertEquals(Action.TURN_CCW, inventoryUnit.pop());
		Assert.assertEquals(0, inventoryUnit.getNumberOfElements());

		Assert.assertTrue(inventoryUnit.offer(Action.MOVE));
		Assert.assertEquals(1, inventoryUnit.getNumberOfElements());
		Assert.assertEquals(Action.MOVE, inventoryUnit.pop());

		Assert.assertNull(inventoryUnit.pop());
	}

	@Test
	public void testQueueFull() throws Exception {
		final Queue<Action> inventoryUnit = new Queue<Action>(3);
		Assert.assertNull(inventoryUnit.pop());
		
		final Action[] actionArray = { Action.MOVE, Action.TURN_CCW };
		Assert.assertTrue(inventoryUnit.offer(actionArray));
		// With 2 of 3 slots used, a second pair needs 4 slots and is refused as a whole, so
		// nothing is added.
		Assert.assertFalse(inventoryUnit.offer(actionArray));
		
		Assert.assertEquals(Action.MOVE, inventoryUnit.pop());
		// Popping one leaves 1 element, so the pair now fits exactly and fills all 3 slots.
		Assert.assertTrue(inventoryUnit.offer(actionArray));
		Assert.assertFalse(inventoryUnit.offer(actionArray));
	}

	@Test
	public void testPeek() throws Exception {
		Queue<Action> actionQueue = new Queue<Action>(4);
		Assert.assertNull(actionQueue.pop());

		Action[] actionArray = { Action.MOVE, Action.TURN_CCW };
		Assert.assertTrue(actionQueue.offer(actionArray));
		
		Assert.assertEquals(Action.MOVE, actionQueue.peek(0));
		Assert.assertEquals(Action.TURN_CCW, actionQueue.peek(1));
		// Slots beyond the element count hold null because the backing array starts empty and peek
		// does not check the count.
		Assert.assertNull(actionQueue.peek(2));
		Assert.assertNull(actionQueue.peek(3));
		// Position 4 lies past the 4-slot backing array, so the array access throws.
		try {
			Assert.assertNull(actionQueue.peek(4));
			Assert.fail("The action queue could be peeked beyond its size");
		} catch (IndexOutOfBoundsException ioobe) {}
	}
	
}
