/*
 * Runnable that keeps calling the engine's runPhases while the engine's state reports executing,
 * and returns once it no longer does.
 */
package com.elridor.terminal.lite;

final class QueueRunner implements Runnable
{

    private GameLoopController source;

    QueueRunner(final GameLoopController theSource)
    {
        source = theSource;
    }

    @Override
    public final void run()
    {
        while (source.engine.getState().isExecuting())
        {
            source.engine.runPhases();
        }
    }
}
