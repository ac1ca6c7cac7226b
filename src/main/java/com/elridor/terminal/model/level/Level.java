/*
 * Describes one playable level to the game: its title, author, description and version, the board
 * and the protagonist's starting orientation, the round, health and card budgets, and calls to
 * rebuild, replace or restart the board.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public interface Level {

    public String getAuthor();

    public Board getBoard();

    public ArrayList<CardStack> getCopyOfCards();

    public String getDescription();

    public int getHealthPoints();

    public int getMinNumberOfActions();

    public int getNumberOfHealthPointsAllowedToLose();

    public Orientation getProtagonistOrientation();

    public int getRounds();

    public String getTitle();

    public String getVersion();

    public void resetState();

    public void setBoard(Board board);

    public void startLevel();
}
