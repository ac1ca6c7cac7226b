/*
 * Shows the queued actions as a row of icon widgets in portrait, or as a column in landscape, on
 * an action-queue background. A widget queue follows the model queue through QueueListener
 * callbacks. Each insert appends the widget for that action, and each pop or reset removes widgets
 * from the front. load loads one prebuilt widget per action type and fills the widget queue from
 * the model queue's current contents. draw recomputes the widgets' size and position on every
 * frame.
 */
package com.elridor.terminal.lite.entity.ui;

import android.content.Context;
import android.content.res.Configuration;

import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.view.ScreenMetrics;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Queue;
import com.elridor.terminal.model.game.QueueListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * This is the queue where all the actions of a program sequence are listed.
 * 
 */

public class ActionQueueComposite extends Composite implements QueueListener<Action> {

    private final Queue<Action> actionQueue;
    /**
     * Parallel to actionQueue; each entry is the widget for the action at the same position.
     */
    private final Queue<ActionWidget> actionWidgets;
    /**
     * Holds one widget per action type. Repeated actions therefore share one widget instance, and
     * its size and position are overwritten for each slot while drawing.
     */
    private final HashMap<Action, ActionWidget> actionMapping;

    public ActionQueueComposite(final Composite parent, final Queue<Action> actionQueue) {
        super(parent);

        this.actionQueue = actionQueue;
        this.layoutData.setWidthRatio(1f);
        this.layoutData.setHeightRatio(0.1f);
        setTextureId("action_queue.png");

        this.actionQueue.addQueueListener(this);

        // Capacity matches the action queue's size, so both queues can hold the same number of
        // entries.
        this.actionWidgets = new Queue<ActionWidget>(this.actionQueue.getSize());
        this.actionMapping = new HashMap<Action, ActionWidget>();

        // Each of the five widgets is created with a null parent; this composite positions and
        // sizes them itself while drawing.
        this.actionMapping.put(Action.MOVE, new ActionWidget(null, Action.MOVE));
        this.actionMapping.put(Action.TURN_CCW, new ActionWidget(null, Action.TURN_CCW));
        this.actionMapping.put(Action.TURN_CW, new ActionWidget(null, Action.TURN_CW));
        this.actionMapping
            .put(Action.TURN_REVERSE_CCW, new ActionWidget(null, Action.TURN_REVERSE_CCW));
        this.actionMapping.put(Action.TURN_REVERSE_CW, new ActionWidget(null,
            Action.TURN_REVERSE_CW));
    }

    @Override
    public void load(final Context context, final GL10 gl) {
        super.load(context, gl);

        // Loads every mapped widget's texture before any of them is drawn.
        Set<Map.Entry<Action, ActionWidget>> entrySet = this.actionMapping.entrySet();

        for (Map.Entry<Action, ActionWidget> entry : entrySet) {
            ActionWidget actionWidget = entry.getValue();
            actionWidget.load(context, gl);
        }

        // Adds widgets for the actions already in the model queue when load runs.
        for (int i = 0; i < this.actionQueue.getNumberOfElements(); i++) {
            this.actionWidgets.offer(this.actionMapping.get(this.actionQueue.peek(i)));
        }
    }

    @Override
    public void draw(final GL10 gl) {
        super.draw(gl);

        if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
            drawActionsPortrait(gl);
        } else {
            drawActionsLandscape(gl);
        }
    }

    private void drawActionsLandscape(final GL10 gl) {
        // Landscape stacks the slots vertically, each getting an equal share of the available
        // height.
        float increment = this.availableHeight / this.actionQueue.getSize();

        // getSize() / 2 is integer division. With size 4 and availableHeight 200, the increment is
        // 50 and the slots sit at -75, -25, 25 and 75.
        float y = -increment * ((this.actionQueue.getSize() / 2) - 0.5f);

        for (int i = 0; i < this.actionWidgets.getNumberOfElements(); i++) {
            ActionWidget actionWidget = this.actionWidgets.peek(i);

            // Drawing stops at the first null entry.
            if (actionWidget == null) {
                break;
            }

            // The icon uses 90% of its slot, leaving a gap between icons.
            actionWidget.availableWidth = increment * 0.9f;
            actionWidget.availableHeight = increment * 0.9f;

            // Only y is set here; x keeps whatever value the widget already has.
            actionWidget.y = y;
            y += increment;

            gl.glPushMatrix();
            gl.glTranslatef(actionWidget.x, actionWidget.y, 0);

            actionWidget.draw(gl);

            gl.glPopMatrix();
        }
    }

    private void drawActionsPortrait(final GL10 gl) {
        // Portrait lays the slots out horizontally across the available width, with the same
        // centering arithmetic as landscape.
        float increment = this.availableWidth / this.actionQueue.getSize();

        float x = -increment * ((this.actionQueue.getSize() / 2) - 0.5f);

        for (int i = 0; i < this.actionWidgets.getNumberOfElements(); i++) {
            ActionWidget actionWidget = this.actionWidgets.peek(i);

            if (actionWidget == null) {
                break;
            }

            actionWidget.availableWidth = increment * 0.9f;
            actionWidget.availableHeight = increment * 0.9f;

            actionWidget.x = x;
            x += increment;

            gl.glPushMatrix();
            gl.glTranslatef(actionWidget.x, actionWidget.y, 0);

            actionWidget.draw(gl);

            gl.glPopMatrix();
        }
    }

    /** {@inheritDoc} */
    public void elementInserted(final Action element) {
        // Appends the widget for the new action, keeping the widget queue in the same order as the
        // model queue.
        this.actionWidgets.offer(this.actionMapping.get(element));
    }

    /** {@inheritDoc} */
    public void elementPopped(final Action poppedElement) {
        // Removes the front widget to match the popped action; the popped value itself is not
        // used.
        this.actionWidgets.pop();
    }

    @Override
    public void reset(final int numberOfElements) {
        // Removes as many widgets from the front as the model reports it cleared.
        for (int i = 0; i < numberOfElements; i++) {
            this.actionWidgets.pop();
        }
    }
}
