/*
 * Display data for a level: name, description and image resources.
 */
package com.elridor.terminal.lite;

public interface LevelEntry
{

    int getDescriptionRes();

    String getName();

    int getImageRes();

}
