package com.elridor.terminal.lite;

import java.util.TimerTask;

/**
 * Timer task that plays a sound after a delay.
 */
final class DelayedCallTask extends TimerTask
{
	private SoundManager handler;

	private final String message;


	DelayedCallTask(final SoundManager handler, String message)
	{
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run()
	{
		handler.playSound(message);
	}
}
