/*
 * Base for a tree of drawable entities: each node keeps an ordered list of children, draws itself
 * through drawInternal and then, unless that returns true, draws every child in the order it was
 * added. The child list is mirrored into an array that is rebuilt on each add or remove, so
 * getEntities and drawChildren read that array without copying. load and surfaceChanged do nothing
 * by default.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.lite.Entity;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractEntity implements Entity {

    private final List<Entity> entitiesList = new ArrayList<Entity>();
    /**
     * Rebuilt from entitiesList after every add or remove. It starts as an empty array, not null,
     * because the constructor builds it.
     */
    private Entity[] entitiesArray;

    public AbstractEntity() {
        updateArray();
    }

    private void updateArray() {
        entitiesArray = entitiesList.toArray(new Entity[entitiesList.size()]);
    }

    @Override
    public Entity[] getEntities() {
        return entitiesArray;
    }

    @Override
    public void addEntity(Entity entity) {
        entitiesList.add(entity);
        updateArray();
    }

    @Override
    public void removeEntity(Entity entity) {
        // Removes the first equal entry only; removing an entity that is not present leaves the
        // list unchanged but still rebuilds the array.
        entitiesList.remove(entity);
        updateArray();
    }

    @Override
    public void load(Context context, GL10 gl) {}

    @Override
    public void surfaceChanged(Context context, GL10 gl) {}

    @Override
    public void draw(GL10 gl) {
        if (!drawInternal(gl)) {
            drawChildren(gl);
        }
    }

    /**
     * @return true if children don't have to be drawn
     */
    protected abstract boolean drawInternal(GL10 gl);

    protected void drawChildren(GL10 gl) {
        for (int i = 0; i < entitiesArray.length; i++) {
            Entity entity = entitiesArray[i];
            entity.draw(gl);
        }
    }
}
