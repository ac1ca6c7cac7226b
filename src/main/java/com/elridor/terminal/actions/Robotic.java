package com.elridor.terminal.actions;

import com.elridor.terminal.board.Cell;
import com.elridor.terminal.board.Sensor;

/**
 * Robot has special properties when it comes to it with all possible tiles as 
 * it has a lives counter that the tiles can do damage to ({@link #applyDamage(int, Sensor)}
 * and {@link #applyOneDamage(Sensor)}) and also it checks whether it is dead ({@link #isDead()}.
 */
public interface Robotic extends Cell {

  /**
   * Applies damage to this robot and notifies the listeners.
   * 
   * @param damage
   *          how much the damage is
   * @param sensor
   *          the sensor that applied it
   */
  public void applyDamage(int damage, Sensor sensor);

  /**
   * Applies one damage to this robot and notifies the listeners.
   * 
   * @param sensor
   *          the sensor that applied it
   */
  public void applyOneDamage(Sensor sensor);

  /**
   * @return whether the robot is dead or not (e.g. when the life counter <= 0)
   */
  public boolean isDead();

  /**
   * @return the current life count of this robot
   */
  public int getLives();
}
