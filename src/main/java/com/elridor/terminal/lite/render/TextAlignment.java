/*
 * Three horizontal text alignments, with no behaviour of their own.
 */
package com.elridor.terminal.lite.render;

public enum TextAlignment {
    LEFT, RIGHT, CENTER;
}
