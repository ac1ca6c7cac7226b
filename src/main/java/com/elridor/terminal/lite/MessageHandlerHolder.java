package com.elridor.terminal.lite;

/**
 * Class that holds audio handler.
 */
final class MessageHandlerHolder
{
	/**
	 * One shared SoundManager is created when the class loads.
	 */
	static SoundManager handler = new SoundManager();

	private MessageHandlerHolder()
	{
	}
}
