package com.elridor.terminal.lite;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * A class that represents an Entity in the Terminal! Universe! 
 * 
 */
public interface Entity {

	/**
	 * method to load this entity
	 */
	public void load(Context context, GL10 gl);
	
	/**
	 * method to draw this entity
	 */
	public void draw(GL10 gl);
	
	/**
	 * Entities form a tree: each one can hold child entities.
	 */
	public void addEntity(Entity entity);

	public void removeEntity(Entity entity);
	
	public Entity[] getEntities(); 
	
	public void surfaceChanged(Context context, GL10 gl);
}
