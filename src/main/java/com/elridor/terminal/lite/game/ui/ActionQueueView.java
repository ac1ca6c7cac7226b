/*
 * Shows the player's pending actions as a strip of arrow icons inside a queue background. It
 * registers as a listener on the source queue and mirrors each add, poll and removal into its own
 * display queue of arrow sprites. On load it copies whatever the source already holds, so the two
 * queues start aligned. Each frame, draw sizes and places every displayed arrow in its slot before
 * drawing it.
 */
package com.elridor.terminal.lite.game.ui;

import android.content.Context;
import android.content.res.Configuration;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.BoundedQueue;
import com.elridor.terminal.actions.QueueListener;
import com.elridor.terminal.lite.grid.GridGroup;
import com.elridor.terminal.lite.view.ScreenMetrics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public final class ActionQueueView extends GridGroup implements QueueListener {
    private final BoundedQueue sourceQueue;
    /**
     * Holds ActionArrow instances in the same order as the Action values in sourceQueue, and has
     * the same capacity.
     */
    private final BoundedQueue displayQueue;
    /**
     * Maps each Action to one shared ActionArrow, so repeated actions in the queue reuse the same
     * sprite object.
     */
    private final HashMap spriteMap;

    public ActionQueueView(GridGroup parent, BoundedQueue queue) {
        super(parent);
        sourceQueue = queue;
        params.setHeight(1.0F);
        params.setWidth(0.1F);
        setPath("action_queue.png");
        queue.addListener(this);
        // Sized from the source so every element the source accepts also fits in the mirror.
        displayQueue = new BoundedQueue(queue.capacity());
        spriteMap = new HashMap();
        // Arrows get a null parent; the queue view places them itself in draw rather than through
        // grid layout.
        spriteMap.put(Action.MOVE, new ActionArrow(null, Action.MOVE));
        spriteMap.put(Action.TURN_CCW, new ActionArrow(null, Action.TURN_CCW));
        spriteMap.put(Action.TURN_CW, new ActionArrow(null, Action.TURN_CW));
        spriteMap.put(Action.TURN_REVERSE_CCW, new ActionArrow(null, Action.TURN_REVERSE_CCW));
        spriteMap.put(Action.TURN_REVERSE_CW, new ActionArrow(null, Action.TURN_REVERSE_CW));
    }

    @Override
    public final void onPoll() {
        // Keeps the mirror aligned with the source when its head is taken.
        displayQueue.poll();
    }

    @Override
    public final void onRemove(int position) {
        // Removes the same index as the source so the later positions still line up.
        displayQueue.removeAt(position);
    }

    @Override
    public final void load(Context context, GL10 gl10) {
        super.load(context, gl10);
        Iterator i = spriteMap.entrySet().iterator();

        while (i.hasNext()) {
            ((ActionArrow) ((Map.Entry) i.next()).getValue()).load(context, gl10);
        }

        // Fills the display from the source's existing contents, after the arrow textures have
        // been loaded.
        for (int k = 0; k < sourceQueue.size(); k++) {
            displayQueue.add((ActionArrow)spriteMap.get(sourceQueue.get(k)));
        }

    }

    @Override
    public final void onAdd(Object obj) {
        Action action = (Action)obj;
        displayQueue.add((ActionArrow)spriteMap.get(action));
    }

    // Lays the queued arrows out in evenly sized slots along the queue's long axis
    @Override
    public final void draw(GL10 gl10) {
        super.draw(gl10);
        if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Splits the strip into capacity equal slots; with capacity 6, h is width/6 and posX
            // starts at -2.5h, so the slot centres run from -2.5h to +2.5h around the middle.
            float h = width / sourceQueue.capacity();
            float posX = -h * (sourceQueue.capacity() / 2 - 0.5F);

            for (int k = 0; k < displayQueue.size(); k++) {
                ActionArrow arrow = (ActionArrow)displayQueue.get(k);
                if (arrow == null) {
                    return;
                }

                // A shared arrow can appear several times, so its size and position are rewritten
                // just before each draw; the 0.9 factor leaves a gap between slots.
                arrow.width = 0.9F * h;
                arrow.height = 0.9F * h;
                // Moves along x, because portrait lays the queue out horizontally.
                arrow.posX = posX;
                posX += h;
                gl10.glPushMatrix();
                gl10.glTranslatef(arrow.posX, arrow.posY, 0.0F);
                arrow.draw(gl10);
                gl10.glPopMatrix();
            }
        } else {
            float h = height / sourceQueue.capacity();
            float posY = -h * (sourceQueue.capacity() / 2 - 0.5F);

            for (int k = 0; k < displayQueue.size(); k++) {
                ActionArrow arrow = (ActionArrow)displayQueue.get(k);
                if (arrow == null) {
                    break;
                }

                arrow.width = 0.9F * h;
                arrow.height = 0.9F * h;
                arrow.posY = posY;
                posY += h;
                gl10.glPushMatrix();
                gl10.glTranslatef(arrow.posX, arrow.posY, 0.0F);
                arrow.draw(gl10);
                gl10.glPopMatrix();
            }
        }

    }
}
