/*
 * Root entity that draws nothing itself and returns false; it only holds other entities beneath
 * it.
 */
package com.elridor.terminal.lite.entity;

import javax.microedition.khronos.opengles.GL10;

public class WorldEntity extends AbstractEntity {
    @Override
    protected boolean drawInternal(GL10 gl) {
        // nothing to do

        return false;
    }
}
