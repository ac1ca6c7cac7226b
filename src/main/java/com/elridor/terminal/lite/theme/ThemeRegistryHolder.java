/*
 * Creates the shared ThemeRegistry when the JVM first initializes this class.
 */
package com.elridor.terminal.lite.theme;

final class ThemeRegistryHolder
{

	static final ThemeRegistry instance = new ThemeRegistry();

	private ThemeRegistryHolder()
	{
	}

}
