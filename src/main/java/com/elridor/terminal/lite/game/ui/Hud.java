/*
 * Builds two complete HUD layouts in load: a portrait tree rooted at firstPanel and a landscape
 * tree rooted at secondPanel, each sized to the screen. selectActivePanel points activePanel at
 * one of them by ScreenMetrics.orientation. update and load then refit and rebuild that tree.
 * drawOwn draws only the active tree under a pixel-space orthographic projection, and touch events
 * are converted from Android's top-left, y-down coordinates to coordinates centred on the screen
 * before being passed to the active tree. activePanel stays null until load finishes, so load has
 * to run before update and drawOwn; the touch methods return false until then.
 */
package com.elridor.terminal.lite.game.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLU;
import android.view.MotionEvent;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.BoundedQueue;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.TurnController;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.lite.scene.DrawableGroup;
import com.elridor.terminal.lite.grid.Alignment;
import com.elridor.terminal.lite.grid.AxisSpec;
import com.elridor.terminal.lite.grid.AxisWeight;
import com.elridor.terminal.lite.grid.GridAxes;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.grid.GridGroup;
import com.elridor.terminal.lite.view.CameraController;
import com.elridor.terminal.lite.view.ScreenMetrics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Root node for the hud. {@link DrawableGroup} to be added to the scene graph.
 * Child nodes will be added for the various widgets.
 * 
 */
public final class Hud extends DrawableGroup
{
	/**
	 * Supplies the card slots the card buttons are built from, and is handed to the reset and card
	 * buttons.
	 */
	private final TurnController model;
	/**
	 * Supplies the counter and robot shown in the status panels, receives both drawers as state
	 * listeners, and is handed to the go, rotate, reset and card buttons.
	 */
	private final GameEngine input;
	/**
	 * Queue shown by ActionQueueView and also handed to ResetButton.
	 */
	private final BoundedQueue state;
	private final CameraController view;
	/**
	 * When true, both drawers use drawer_rounded.png and adjusted sizes, margins and padding.
	 */
	private final boolean rounded;

	/**
	 * Portrait root; parent null, built and loaded once in load.
	 */
	private GridGroup firstPanel;
	/**
	 * Landscape root; parent null, built and loaded once in load.
	 */
	private GridGroup secondPanel;
	/**
	 * Either firstPanel or secondPanel; the only tree that is updated, drawn and sent touches.
	 */
	private GridGroup activePanel;

	public Hud(TurnController model, BoundedQueue state,
			GameEngine input, CameraController view, boolean rounded) {
		this.model = model;
		this.state = state;
		this.input = input;
		this.view = view;
		this.rounded = rounded;
	}

	/**
	 * Builds a two-row status panel pinned to the top of its parent. Row 0 is built from size with
	 * a minimum of 45, and row 1 from 2.0 with a minimum of 35. The callers pass 5 for the counter
	 * panel and 10 for the robot panel.
	 */
	private static StatusPanel createPanel(GridGroup parent, float size) {
		GridAxes panelAxes = new GridAxes(2);
		{
			AxisWeight rowSpec = new AxisWeight(size, 0.0f);
			rowSpec.setMinSize(45.0f);
			panelAxes.addRowSpec(0, rowSpec);
		}
		{
			AxisWeight rowSpec = new AxisWeight(2.0f, 0.0f);
			rowSpec.setMinSize(35);
			panelAxes.addRowSpec(1, rowSpec);
		}
		
		StatusPanel statusPanel = new StatusPanel(parent, panelAxes);		
		statusPanel.params.alignment = Alignment.TOP;
		statusPanel.params.anchor = Alignment.TOP;
		
		return statusPanel;
	}

	/**
	 * Gives the grid the full screen size and puts its position at the screen centre. For example,
	 * 480x800 gives posX 240 and posY 400. drawOwn translates by this position, which matches the
	 * centred touch coordinates.
	 */
	private static void fitToScreen(GridGroup grid) {
		grid.width = ScreenMetrics.width;
		grid.height = ScreenMetrics.height;
		grid.posX = ScreenMetrics.width / 2;
		grid.posY = ScreenMetrics.height / 2;
	}

	/**
	 * Flips y, which Android counts downward from the top, and moves the origin to the centre.
	 * With height 800 and touch y 100: 800 - 100 - 400 = 300, that is, 300 px above the centre.
	 */
	private static float toGlY(MotionEvent event) {
		return ScreenMetrics.height - event.getY() - ScreenMetrics.height / 2;
	}

	/**
	 * Moves the origin to the screen centre. With width 480 and touch x 100: 100 - 240 = -140.
	 */
	private static float toGlX(MotionEvent event) {
		return event.getX() - ScreenMetrics.width / 2;
	}

	/**
	 * Acts only on whichever panel selectActivePanel last chose; it resets that panel and then
	 * requests its alignment map.
	 */
	private void rebuildChildren() {
		activePanel.reset();
		activePanel.getAlignmentMap();
	}

	/**
	 * Portrait selects firstPanel; every other orientation value selects secondPanel.
	 */
	private void selectActivePanel() {
		if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
			activePanel = firstPanel;
		} else {
			activePanel = secondPanel;
		}

	}

	/**
	 * Reselects the panel each time, so an orientation change swaps trees without rebuilding them.
	 * The panel is refitted before the rebuild so that the layout uses the current screen size.
	 */
	@Override
	public final void update() {
		selectActivePanel();
		fitToScreen(activePanel);

		rebuildChildren();
	}

	/**
	 * Builds and loads both trees up front, so switching orientation later only changes which tree
	 * is active.
	 */
	@Override
	public final void load(Context context, GL10 gl) {
		// portrait panel

		{
			// Portrait root grid with one row; column 1 stretches and column 2 is centred.
			GridAxes rootAxes = new GridAxes(1);
			{
				AxisSpec colSpec = new AxisSpec('\0');
				colSpec.stretch = true;
				rootAxes.addColumnSpec(1, colSpec);
			}
			{
				AxisSpec colSpec = new AxisSpec('\0');
				colSpec.alignment = Alignment.CENTER;
				rootAxes.addColumnSpec(2, colSpec);
			}

			firstPanel = new GridGroup(null, rootAxes);
			fitToScreen(firstPanel);

			{
				// Status group holding the counter panel and the robot panel, with rows 0 and 1
				// weighted.
				GridAxes axes = new GridAxes(3);
				{
					AxisWeight rowSpec = new AxisWeight(3.0f, 0);
					axes.addRowSpec(0, rowSpec);
				}
				{
					AxisWeight rowSpec = new AxisWeight(0, 3.0f);
					axes.addRowSpec(1, rowSpec);
				}
				// Added to firstPanel before the filler cell and the drawer, so it is the root's
				// first child.
				GridGroup group = new GridGroup(firstPanel, axes);
				{
					StatusPanel panel = createPanel(group, 5.0f);
					{
						GridCell cell = new GridCell(panel, "round_counter.png");
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.CENTER;
					}
					{
						CounterLabel cell = new CounterLabel(panel,
								input.getCounter());
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.LEFT;
					}
				}
				{
					StatusPanel panel = createPanel(group, 10.0f);
					{
						GridCell cell = new GridCell(panel, "heart.png");
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.CENTER;
					}
					{
						GridCell cell = new CounterLabel2(panel,
								input.getRobot());
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.LEFT;
					}
				}
				// Empty cell added to firstPanel as the root's second child.
				new GridCell(firstPanel);
			}

			{
				// Portrait drawer grid: a fixed 36-wide column 0 with margin and padding 2, a
				// weighted column 1 and a stretching column 2. Children are added in the order go
				// button, action queue column, card row.
				GridAxes axes = new GridAxes(1);
				AxisSpec firstColumn = new AxisSpec('\0');
				firstColumn.setSize(36);
				firstColumn.setMargin(2);
				firstColumn.setPadding(2);
				axes.addColumnSpec(0, firstColumn);
				{
					AxisSpec spec = new AxisSpec(3.0f, 0.0f);
					axes.addColumnSpec(1, spec);
				}
				AxisSpec lastColumn = new AxisSpec('\0');
				lastColumn.stretch = true;
				lastColumn.setMargin(1);
				axes.addColumnSpec(2, lastColumn);

				DrawerSprite sprite = new DrawerSprite(firstPanel, axes);

				// Registered with the engine so the drawer receives its state changes.
				input.addStateListener(sprite);
				sprite.params.alignment = Alignment.BOTTOM;
				sprite.params.anchor = Alignment.BOTTOM;

				// The rounded art changes spec objects that were already added to axes: column 0
				// shrinks to 33, padding and margins grow, and row 0 gets a weight of 10, 10.
				if (rounded) {
					firstColumn.setSize(33);
					firstColumn.setPadding(3);
					lastColumn.setMargin(4);
					lastColumn.setPadding(4);
					{
						AxisWeight spec = new AxisWeight(10, 10);
						axes.addRowSpec(0, spec);
					}
					sprite.setPath("drawer_rounded.png");
					sprite.params.fitToImage();
				}
				new GoButton(sprite, input);

				{
					// Three rows: rows 0 and 2 are weighted 40 for the rotate and reset buttons,
					// and row 1 holds the queue view.
					GridAxes rowAxes = new GridAxes(3);
					{
						AxisWeight spec = new AxisWeight(40.0f);
						rowAxes.addRowSpec(0, spec);
					}
					{
						AxisWeight spec = new AxisWeight(40.0f);
						rowAxes.addRowSpec(2, spec);
					}

					GridGroup actionQueueColumn = new GridGroup(sprite, rowAxes);
					{
						RotateButton button = new RotateButton(
								actionQueueColumn, view, input);
						button.params.keepAspect = true;
					}
					{
						ActionQueueView queueView = new ActionQueueView(
								actionQueueColumn, state);
						// The column takes the queue view's height and width, so it is sized to
						// the queue view.
						actionQueueColumn.params.setHeight(queueView.params.getHeight());
						actionQueueColumn.params.setWidth(queueView.params.getWidth());
					}
					{
						ResetButton button = new ResetButton(
								actionQueueColumn,  state, model, input);
						button.params.keepAspect = true;
					}
				}

				{
					// Card row with a single stretching column; each slot adds one CardButton with
					// two column specs.
					GridAxes rowAxes = new GridAxes(4);
					{
						AxisSpec spec = new AxisSpec('\0');
						spec.stretch = true;
						rowAxes.addColumnSpec(0, spec);
					}

					GridGroup cardsRow = new GridGroup(sprite, rowAxes);
					final CardSlot[] slots = model.getSlots();
					for (int i = 0; i < slots.length; i++) {
						{
							GridAxes columnAxes = new GridAxes(1);
							{
								AxisSpec columnSpec = new AxisSpec(12, 0);
								columnAxes.addColumnSpec(0, columnSpec);
							}
							{
								AxisSpec columnSpec = new AxisSpec(6.0f,
										17.0f);
								columnAxes.addColumnSpec(1, columnSpec);
							}
							CardButton button = new CardButton(cardsRow,
									columnAxes, model, i, input);

							// An arrow and a StatusLabel are both added for each action, so a card
							// with three actions gets three arrows and three labels.
							final Action[] actions = slots[i].getCard().getActions();
							for (int j = 0; j < actions.length; j++) {
								new ActionArrow(button, actions[j]);

								StatusLabel label = new StatusLabel(button, slots[i]);
								label.params.keepAspect = true;
							}
						}
					}
				}
			}			
			// Loads the whole portrait tree while the GL context passed in is current.
			firstPanel.load(context, gl);
		}

		// landscape panel
		{
			// Landscape root with one column and three rows weighted 210, default and 171.
			GridAxes rootAxes = new GridAxes(3);
			{
				AxisWeight spec = new AxisWeight(210.0f);
				rootAxes.addRowSpec(0, spec);
			}
			{
				AxisWeight spec = new AxisWeight();
				rootAxes.addRowSpec(1, spec);
			}
			{
				AxisWeight spec = new AxisWeight(171.0f);
				rootAxes.addRowSpec(2, spec);
			}
			{
				AxisSpec spec = new AxisSpec((byte) 0);
				rootAxes.addColumnSpec(0, spec);
			}
			
			secondPanel = new GridGroup(null, rootAxes);
			fitToScreen(secondPanel);

			{
				// Same status content as portrait, but in two rows; the robot label also
				// left-aligns its contents.
				GridAxes axes = new GridAxes(2);
				{
					AxisWeight rowSpec = new AxisWeight(3.0f, 0);
					axes.addRowSpec(0, rowSpec);
				}
				{
					AxisWeight rowSpec = new AxisWeight(0, 3.0f);
					axes.addRowSpec(1, rowSpec);
				}
				
				GridGroup group = new GridGroup(secondPanel, axes);
				{
					StatusPanel panel = createPanel(group, 5.0f);
					{
						GridCell cell = new GridCell(panel, "round_counter.png");
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.CENTER;
					}
					{
						CounterLabel cell = new CounterLabel(panel,
								input.getCounter());
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.LEFT;
					}
				}
				{
					StatusPanel panel = createPanel(group, 10.0f);
					{
						GridCell cell = new GridCell(panel, "heart.png");
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.CENTER;
					}
					{
						GridCell cell = new CounterLabel2(panel,
								input.getRobot());
						cell.params.keepAspect = true;
						cell.params.alignment = Alignment.LEFT;
						cell.params.contentAlignment = Alignment.LEFT;						
					}
				}
				new GridCell(secondPanel);
			}

			// Landscape drawer: three rows and one column, anchored to the right and rotated
			// counter-clockwise.
			GridAxes drawerAxes = new GridAxes(3);
			AxisWeight firstRow = new AxisWeight(30.0f, 1, 0);
			drawerAxes.addRowSpec(0, firstRow);
			AxisWeight secondRow = new AxisWeight(33.52f, 5, 1);
			drawerAxes.addRowSpec(1, secondRow);
			AxisWeight lastRow = new AxisWeight();
			drawerAxes.addRowSpec(2, lastRow);
			AxisSpec drawerColumn = new AxisSpec((byte) 0);
			drawerAxes.addColumnSpec(0, drawerColumn);

			DrawerSprite drawerSprite = new DrawerSprite(secondPanel, drawerAxes);
			
			input.addStateListener(drawerSprite);
			drawerSprite.params.alignment = Alignment.RIGHT;
			drawerSprite.params.anchor = Alignment.RIGHT;
			drawerSprite.params.rotation = Rotation.CCW;
			
			// Rounded art changes the row and column specs already added to drawerAxes, and shifts
			// the drawer with offset 300.
			if (rounded) {
				drawerSprite.setPath("drawer_rounded.png");
				drawerSprite.params.offset = 300;
				firstRow.setMinSize(37.0f);
				firstRow.setMaxSize(7.0f);
				secondRow.setMaxSize(0);
				secondRow.setPrefSize(4);
				drawerColumn.setMargin(10);
				drawerColumn.setPadding(10);
				lastRow.setMaxSize(5);
				lastRow.setPrefSize(5);					
			}
			new GoButton(drawerSprite, input);
						
			{
				// Three columns holding, in order, the reset button, the rotated queue view and
				// the rotate button; this is the reverse of the portrait order.
				GridAxes rowAxes = new GridAxes(1);
				{
					AxisSpec spec = new AxisSpec();
					rowAxes.addColumnSpec(0, spec);
				}
				{
					AxisSpec spec = new AxisSpec((byte) 0);
					rowAxes.addColumnSpec(1, spec);
				}
				{
					AxisSpec spec = new AxisSpec();
					rowAxes.addColumnSpec(2, spec);
				}
				
				GridGroup actionQueueColumn = new GridGroup(drawerSprite, rowAxes);
				{
					new ResetButton(actionQueueColumn,  state, model, input);
				}
				{
					ActionQueueView queueView = new ActionQueueView(
							actionQueueColumn, state);
					queueView.params.rotation = Rotation.CCW;
				}
				{
					new RotateButton(actionQueueColumn, view, input);
				}
			}
					
			{
				// No column specs yet; the loop adds one per slot, so the column count equals
				// slots.length.
				GridAxes rowAxes = new GridAxes(1);

				GridGroup cardsRow = new GridGroup(drawerSprite, rowAxes);
				final CardSlot[] slots = model.getSlots();
				for (int i = 0; i < slots.length; i++) {
					{
						AxisSpec spec = new AxisSpec((byte) 0);
						rowAxes.addColumnSpec(i, spec);
					}
					{
						GridAxes columnAxes = new GridAxes(2);
						{
							AxisWeight columnSpec = new AxisWeight(8, 0);
							columnAxes.addRowSpec(0, columnSpec);							
						}
						{
							AxisWeight columnSpec = new AxisWeight(8, 17);
							columnAxes.addRowSpec(1, columnSpec);
						}
						
						CardButton button = new CardButton(cardsRow,
								columnAxes, model, i, input);						
						// Rotated counter-clockwise to match the drawer rotation.
						button.params.rotation = Rotation.CCW;
						button.params.keepAspect = true;
						
						final Action[] actions = slots[i].getCard().getActions();
						for (int j = 0; j < actions.length; j++) {
							ActionArrow arrow = new ActionArrow(button, actions[j]);
							arrow.params.keepAspect = true;

							StatusLabel label = new StatusLabel(button, slots[i]);
							label.params.keepAspect = true;
						}
					}
				}
			}
			
			secondPanel.load(context, gl);
		}

		// Selects and rebuilds once after both trees are loaded, so the first frame has an active,
		// laid-out panel.
		selectActivePanel();
		rebuildChildren();
	}

	/**
	 * Saves the projection matrix and sets a projection from 0 to width and 0 to height in pixels.
	 * It resets model-view and applies the common 0.375 offset for exact pixel rasterisation.
	 * Depth testing is turned off so the HUD draws over the scene, then turned back on. At the end
	 * the saved projection is restored and model-view is left as the current mode.
	 */
	@Override
	protected final boolean drawOwn(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPushMatrix();
		{
			gl.glLoadIdentity();

			// Orthographic projection in screen pixels
			GLU.gluOrtho2D(gl, 0, ScreenMetrics.width, 0, ScreenMetrics.height);

			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			gl.glTranslatef(0.375f, 0.375f, 0f);

			gl.glDisable(GL10.GL_DEPTH_TEST);

			// Moves to the panel position, which fitToScreen set to the screen centre.
			gl.glTranslatef(this.activePanel.posX, this.activePanel.posY, 0.0f);
			activePanel.draw(gl);

			gl.glEnable(GL10.GL_DEPTH_TEST);

			gl.glMatrixMode(GL10.GL_PROJECTION);
		}
		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		
		return true;
	}

	/**
	 * Returns false while activePanel is null, that is, before load has run.
	 */
	public final boolean onTouch(MotionEvent event) {
		return (activePanel != null) ? activePanel.onPress(toGlX(event),
				toGlY(event)) : false;
	}

	public final boolean onRelease(MotionEvent event) {
		return (activePanel != null) ? activePanel.onRelease(toGlX(event),
				toGlY(event)) : false;
	}
}
