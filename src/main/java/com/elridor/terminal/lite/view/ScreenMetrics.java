package com.elridor.terminal.lite.view;

/**
 * state information about the game that is calculated onStartup by the renderer
 * and made available here so that all graphics have a constant size etc.
 */
final public class ScreenMetrics {

    /**
     * base pixel density that corresponds to a medium dpi device (e.g. HTC
     * magic)
     */
    public static final int BASE_DENSITY = 160;

    /** current surface width */
    public static int width;

    /** current surface height */
    public static int height;

    /** surface orientation */
    public static int orientation;

    /**
     * pixel scaling factor relative to the base density (e.g. BASE_DESNITY =
     * 160)
     */
    public static float scale;

    /** portrait aspect ratio of screen */
    public static float heightOverWidth;

    /** landscape aspect ratio of screen */
    public static float widthOverHeight;

    /**
     * @return device's current pixel density, in dots per inch
     */
    public static float getDeviceDensity() {
        // E.g. density 1.5 gives 160 * 1.5 = 240 dpi; it stays 0 until onSurfaceChanged sets
        // scale.
        return BASE_DENSITY * scale;
    }
}
