package com.elridor.terminal.lite.texture;

/** Holds the single instance of the TextureManager. */
final class TextureManagerHolder {

    /** Global, lazy initialized instance. */
    static TextureManager instance = new TextureManager();

    /** Private constructor. */
    private TextureManagerHolder() {
    }
}
