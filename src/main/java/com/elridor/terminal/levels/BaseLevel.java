package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;

import java.util.ArrayList;

/**
 * Subclasses supply the board through createBoard; this class builds it lazily and caches it until
 * resetBoard is called.
 */
public abstract class BaseLevel implements Level {
    
    private Board board;
    protected ArrayList commands = new ArrayList();
    
    /**
     * This runs before the subclass constructor, so a subclass that assigns commands replaces this
     * whole list.
     */
    public BaseLevel() {
        // Creates a generic open-for-all command list for levels that do not explicitly
        // define a command set.
        commands.add(new CardSlot(new Program(Action.MOVE),              99));
        commands.add(new CardSlot(new Program(Action.TURN_CCW),          99));
        commands.add(new CardSlot(new Program(Action.TURN_CW),           99));
        commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW),   99));
    }
    
    // Creates the board lazily on first access
    @Override
    public final synchronized Board getBoard() {
        // Synchronized, so concurrent first calls build only one board; updateCells runs once on
        // each new board before it is handed out.
        if (board == null) {
            board = createBoard();
            board.updateCells();
        }
        return board;
    }
    
    protected abstract Board createBoard();
    
    @Override
    public final ArrayList copyCommands() {
        // Each slot is copied with its current count, so spending a card from the returned list
        // leaves the level's own counts unchanged.
        ArrayList list = new ArrayList();
        for (int n = 0; n < commands.size(); n++) {
            CardSlot slot = (CardSlot)commands.get(n);
            list.add(new CardSlot(slot.getCard(), slot.getCount()));
        }
        return list;
    }
    
    @Override
    public int getHealthPoints() {
        return 5;
    }
    
    @Override
    public final void resetBoard() {
        // Clears the cached board so the next getBoard call builds a fresh one.
        this.board = null; // getBoard() creates a new one if this is null
    }
    
    @Override
    public int getMinNumberOfActions() {
        // A value of 0 is what levels that state no solution length report.
        return 0;
    }
}
