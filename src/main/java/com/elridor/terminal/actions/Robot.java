/*
 * Tracks the player robot's lives on the board. Each damage lowers the count and is then reported
 * to every registered StepListener with the amount and the Sensor that caused it. The toggle
 * method marks the robot as destroyed, which isSunken then reports. Position and facing are passed
 * to Mover.
 */
package com.elridor.terminal.actions;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Mover;
import com.elridor.terminal.board.Sensor;
import com.elridor.terminal.engine.tile.Switchable;

import java.util.ArrayList;

/**
 * Represents the robot tile on the board.
 */
public final class Robot extends Mover implements
    Switchable, Robotic {

  private boolean destroyed;
  private int lives;
  
  private final ArrayList damageListeners;
  
  private final int maxLives;
  
  public Robot(int lives, int x, int y, Direction facing, Board board) {
    super(x, y, facing, board);
    
    this.lives = lives;
    // maxLives keeps the starting count, while setLives and damage change only lives.
    this.maxLives = lives;
    
    damageListeners = new ArrayList();
  }
  
  private void notifyDamage(int dmg, Sensor sensor) {
    // Listeners are called in registration order, after lives has already been lowered.
    for (int i=0; i<damageListeners.size(); i++) {
      ((StepListener) damageListeners.get(i)).onDamage(dmg, sensor);
    }
  }

  /**
   * Marks the robot as toggled ({@link #isSunken()} will return true).
   */
  @Override
  public final void toggle() {
    destroyed = true;
  }
  
  @Override
  public final void applyDamage(final int damage, Sensor sensor) {
    // There is no floor at zero: 2 lives and damage 3 leave -1, which isDead still counts as dead.
    lives -= damage;
    notifyDamage(damage, sensor);
  }
  
  public final void addListener(StepListener listener) {
    damageListeners.add(listener);
  }
  
  /**
   * Sets the facing of the robot.
   */
  public final void setFacing(Direction facing) {
    this.facing = facing;
  }
  
  @Override
  public final void applyOneDamage(Sensor sensor) {
    lives--;
    notifyDamage(1, sensor);
  }
  
  @Override
  public final boolean isDead() {
    return lives <= 0;
  }
  
  @Override
  public final boolean isLocked() {
    return true;
  }
  
  @Override
  public final boolean isSunken() {
    return destroyed;
  }
  
  public final void setLives(final int newlives) {
    this.lives = newlives;
  }
  
  @Override
  public final boolean isOn() {
    return false;
  }
  
  @Override
  public final int getLives() {
    return lives;
  }
}
