/*
 * Contract every level fulfils: its board and reset, start heading, health, rounds, a copy of its
 * command cards, minimum action count.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

import java.util.ArrayList;

public interface Level {

    public Board getBoard();

    public ArrayList copyCommands();

    public Direction getStartDirection();
    
    public int getHealthPoints();
    
    public int getRounds();

    public void resetBoard();

    public int getMinNumberOfActions();

}
