/*
 * Creates the shared ThemeCatalog when the JVM first initializes this class.
 */
package com.elridor.terminal.lite.theme;

final class ThemeCatalogHolder
{

	static final ThemeCatalog instance = new ThemeCatalog();

	private ThemeCatalogHolder()
	{
	}

}
