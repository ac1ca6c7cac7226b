/*
 * Contract for a positioned entity with health points. It takes damage of a default or given
 * amount, heals, reports whether it is dead, and keeps listeners.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Position;

public interface Mortal extends Position {
    
    public boolean isDead();

    public void receiveDamage();
    
    public void receiveDamage(int damage);
    
    public void receiveHealing(int healing);
    
    public int getHealthPoints();
    
    public void addMortalListener(MortalListener mortalListener);
    
    public void removeMortalListener(MortalListener mortalListener);

}
