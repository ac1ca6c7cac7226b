/*
 * Declares an empty class with no fields or methods.
 */
package com.elridor.terminal.lite.entity;

public class GlobalSoundPlayer {
}
