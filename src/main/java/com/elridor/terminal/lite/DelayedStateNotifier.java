package com.elridor.terminal.lite;

/**
 * Notifies the state listener of a pending state change unless it was cancelled
 * or the activity is finishing.
 */
final class DelayedStateNotifier implements Runnable
{
	private CancellableTimerTask pending;

	DelayedStateNotifier(final CancellableTimerTask pending)
	{
		this.pending = pending;
	}

	@Override
	public void run()
	{
		if (!pending.cancelled && !pending.owner.activity.isFinishing())
		{
			pending.owner.delegate.onStateChanged(pending.fromState, pending.toState);
		}
	}
}
