/*
 * Builds and runs the 2D game interface drawn over the level: a status area with the round counter
 * and health, and a drawer holding the go button, the action queue controls and one composite per
 * card in the player's hand. Two complete widget trees are built and loaded in load, one for
 * portrait and one for landscape. ScreenMetrics.orientation decides which becomes the current
 * root, and only that root is laid out, drawn and sent input. surfaceChanged picks and sizes the
 * root again after a screen change. Drawing swaps in a pixel-based orthographic projection, and
 * touches are converted to coordinates relative to the screen center before reaching the widget
 * tree.
 */
package com.elridor.terminal.lite.entity.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLU;
import android.view.MotionEvent;

import com.elridor.terminal.lite.entity.AbstractEntity;
import com.elridor.terminal.lite.entity.ui.layout.ColData;
import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.GridLayout;
import com.elridor.terminal.lite.entity.ui.layout.RowData;
import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.lite.entity.ui.layout.WidgetData.Alignment;
import com.elridor.terminal.lite.view.Camera;
import com.elridor.terminal.lite.view.ScreenMetrics;
import com.elridor.terminal.model.board.Rotation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.CardStack;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.Player;
import com.elridor.terminal.model.game.Queue;

import javax.microedition.khronos.opengles.GL10;

public class UIEntity extends AbstractEntity {
	private final Camera camera;
	private final Game game;
	private final Player player;
	private final Queue<Action> actionQueue;
	private Composite portraitRootComp;
	private Composite landscapeRootComp;
	/**
	 * Points at one of the two roots; it is null until load runs, which the touch methods check
	 * for.
	 */
	private Composite curRootLayout;

	public UIEntity(final Player pProtagonist,
			final Queue<Action> pActionQueue, final Game pGame,
			final Camera pCamera) {
		player = pProtagonist;
		actionQueue = pActionQueue;
		game = pGame;
		camera = pCamera;
	}

	@Override
	public void load(final Context context, final GL10 gl) {

		// Both trees are built and loaded up front, so surfaceChanged only switches roots and lays
		// out again without loading anything.
		createPortraitLayout();
		portraitRootComp.load(context, gl);

		createLandscapeLayout();
		landscapeRootComp.load(context, gl);

		determineCurrentRootComposite();

		relayout();

	}

	/**
	 * Landscape uses three columns side by side: a 210 and a 171 wide outer column around a middle
	 * column built with ColData(true), all in one row built with RowData(true). The status
	 * composite, the spacer and the drawer are created below in that same order.
	 */
	private void createLandscapeLayout() {
		final GridLayout layout = new GridLayout(3);
		layout.setColData(0, new ColData(210));
		layout.setColData(1, new ColData(true));
		layout.setColData(2, new ColData(171));

		layout.setRowData(0, new RowData(true));

		landscapeRootComp = new Composite(null, layout);
		configureRootComposite(landscapeRootComp);

		final GridLayout gridLayout = new GridLayout(2);
		gridLayout.setColData(0, new ColData(3, 0));
		gridLayout.setColData(1, new ColData(0, 3));
		final Composite statusComp = new Composite(landscapeRootComp, gridLayout);

		// Status Panel
		StatusPanelComposite statusPanelComp = createStatusPanelComp(
				statusComp, 5, 45);

		Widget w = new Widget(statusPanelComp, "round_counter.png");
		w.layoutData.confined = true;
		w.layoutData.texAlign = Alignment.CENTER;

		CounterWidget roundCounterWidget = new CounterWidget(statusPanelComp,
				game.getRoundCounter());
		roundCounterWidget.layoutData.confined = true;
		roundCounterWidget.layoutData.texAlign = Alignment.LEFT;

		// The second panel uses a left value of 10 and holds the heart and the health points.
		statusPanelComp = createStatusPanelComp(statusComp, 10, 45);

		w = new Widget(statusPanelComp, "heart.png");
		w.layoutData.confined = true;
		w.layoutData.texAlign = Alignment.CENTER;

		Widget healthPointsWidget = new HealthPointsWidget(statusPanelComp,
				game.getProtagonist());
		healthPointsWidget.layoutData.confined = true;
		healthPointsWidget.layoutData.texAlign = Alignment.LEFT;
		healthPointsWidget.layoutData.widgetHorizontalAlign = Alignment.LEFT;

		// Fills the middle column between the status area and the drawer.
		new Widget(landscapeRootComp); // empty widget as spacer

		// Drawer
		final GridLayout drawerLayout = new GridLayout(3);
		drawerLayout.setColData(0, new ColData(30, 1, 0));
		drawerLayout.setColData(1, new ColData(33.52f, 5, 1));
		drawerLayout.setColData(2, new ColData(true));
		drawerLayout.setRowData(0, new RowData(true));

		final DrawerComposite drawer = new DrawerComposite(landscapeRootComp,
				drawerLayout);
		game.addGameStateListener(drawer);
		drawer.layoutData.texAlign = Alignment.RIGHT;
		drawer.layoutData.widgetVerticalAlign = Alignment.RIGHT;
		// In this orientation the drawer is rotated counter-clockwise and its content is aligned
		// to the right.
		drawer.layoutData.rotation = Rotation.CCW;
		new GoWidget(drawer, game);

		// Action Queue
		final GridLayout gridLayout1 = new GridLayout(1);
		gridLayout1.setRowData(0, new RowData(40, 6, 6));
		gridLayout1.setRowData(1, new RowData(true));
		gridLayout1.setRowData(2, new RowData(40, 6, 6));

		final Composite interactionComp = new Composite(drawer, gridLayout1);
		new ResetQueueWidget(interactionComp, actionQueue, player, game);

		final ActionQueueComposite queueWidget = new ActionQueueComposite(
				interactionComp, actionQueue);
		queueWidget.layoutData.rotation = Rotation.CCW;

		new RotateLevelWidget(interactionComp, camera, game);

		// Cards
		GridLayout cardCompLayout = new GridLayout(1);
		final Composite cardColComp = new Composite(drawer, cardCompLayout);

		final CardStack[] cardStack = player.getHand();

		// There is one row and one CardComposite per card stack in the hand. For each action on
		// the card, an ActionWidget is followed by an ActionCountWidget bound to the whole stack,
		// so a card with 2 actions gets 4 children.
		for (int i = 0; i < cardStack.length; i++) {
			cardCompLayout.setRowData(i, new RowData(true));
			GridLayout cardLayout = new GridLayout(2);
			cardLayout.setColData(0, new ColData(8, 0));
			cardLayout.setColData(1, new ColData(8, 17));
			final CardComposite cardComp = new CardComposite(cardColComp,
					cardLayout, player, i, game);
			cardComp.layoutData.rotation = Rotation.CCW;
			cardComp.layoutData.confined = true;

			final Action[] actions = cardStack[i].getCard().getActions();
			for (int j = 0; j < actions.length; j++) {
				ActionWidget actionWidget = new ActionWidget(cardComp,
						actions[j]);
				actionWidget.layoutData.confined = true;
				ActionCountWidget actionCountWidget = new ActionCountWidget(cardComp,
						cardStack[i]);
				actionCountWidget.layoutData.confined = true;
			}
		}

	}

	/**
	 * Two-column panel: the first column gets the caller's left value with width hint texWidth for
	 * the icon, and the second gets width hint 35 for the value beside it. Both callers pass a
	 * texWidth of 45 and a left of 5 or 10.
	 */
	private StatusPanelComposite createStatusPanelComp(Composite statusComp,
			float left, float texWidth) {
		final GridLayout gridLayout = new GridLayout(2);
		ColData countColData = new ColData(left, 0);
		countColData.setWidthHint(texWidth);
		gridLayout.setColData(0, countColData);
		ColData colData = new ColData(2, 0);
		colData.setWidthHint(35);
		gridLayout.setColData(1, colData);
		StatusPanelComposite statusPanelComp = new StatusPanelComposite(statusComp, gridLayout);
		statusPanelComp.layoutData.texAlign = Alignment.TOP;
		statusPanelComp.layoutData.widgetVerticalAlign = Alignment.TOP;
		return statusPanelComp;
	}

	/**
	 * Portrait uses one column whose rows hold the status composite, a spacer and the drawer in
	 * creation order; only row 1, the spacer's, is marked occupyHeight.
	 */
	private void createPortraitLayout() {

		GridLayout layout = new GridLayout(1);
		RowData rowData = new RowData();
		rowData.occupyHeight = true;
		layout.setRowData(1, rowData);

		portraitRootComp = new Composite(null, layout);
		configureRootComposite(portraitRootComp);

		final GridLayout gridLayout = new GridLayout(3);
		gridLayout.setColData(0, new ColData(3, 0));
		gridLayout.setColData(1, new ColData(0, 3));
		final Composite statusComp = new Composite(portraitRootComp,
				gridLayout);

		// Status Panel
		StatusPanelComposite statusPanelComp = createStatusPanelComp(
				statusComp, 5, 45);

		Widget w = new Widget(statusPanelComp, "round_counter.png");
		w.layoutData.confined = true;
		w.layoutData.texAlign = Alignment.CENTER;

		CounterWidget roundCounterWidget = new CounterWidget(statusPanelComp,
				game.getRoundCounter());
		roundCounterWidget.layoutData.confined = true;
		roundCounterWidget.layoutData.texAlign = Alignment.LEFT;

		statusPanelComp = createStatusPanelComp(statusComp, 10, 45);

		w = new Widget(statusPanelComp, "heart.png");
		w.layoutData.confined = true;
		w.layoutData.texAlign = Alignment.CENTER;

		Widget healthPointsWidget = new HealthPointsWidget(statusPanelComp,
				game.getProtagonist());
		healthPointsWidget.layoutData.confined = true;
		healthPointsWidget.layoutData.texAlign = Alignment.LEFT;

		// spacer
		new Widget(portraitRootComp); 

		
		// Drawer
		final GridLayout drawerlayout = new GridLayout(1);
		RowData drawerRowData = new RowData();
		drawerRowData.setHeightHint(36);
		drawerRowData.setTopMargin(2);
		drawerRowData.setBottomMargin(2);
		drawerlayout.setRowData(0, drawerRowData);
		drawerlayout.setRowData(1, new RowData(3,0));
		RowData drawerRowData1 = new RowData();
		drawerRowData1.occupyHeight = true;
		drawerRowData1.setTopMargin(1);
		drawerlayout.setRowData(2, drawerRowData1);


		final DrawerComposite drawer = new DrawerComposite(portraitRootComp,
				drawerlayout);
		game.addGameStateListener(drawer);
		drawer.layoutData.texAlign = Alignment.BOTTOM;
		drawer.layoutData.widgetVerticalAlign = Alignment.BOTTOM;
		new GoWidget(drawer, game);

		// Columns 0 and 2 get ColData(40) and column 1 gets none. The children are created as
		// rotate, queue and reset, the reverse of the landscape order.
		final GridLayout gridLayout1 = new GridLayout(3);
		gridLayout1.setColData(0, new ColData(40));
		gridLayout1.setColData(2, new ColData(40));
		final Composite interactionComp = new Composite(drawer, gridLayout1);
		
		RotateLevelWidget rotateLevelWidget = new RotateLevelWidget(interactionComp, camera,
				game);
		rotateLevelWidget.layoutData.confined=true;
		
		final ActionQueueComposite queueWidget = new ActionQueueComposite(
				interactionComp, actionQueue);
		// The interaction composite copies the queue's width and height ratios, so its row is
		// sized like the queue.
		interactionComp.layoutData.setWidthRatio(queueWidget.layoutData.getWidthRatio());
		interactionComp.layoutData.setHeightRatio(queueWidget.layoutData.getHeightRatio());
		
		
		ResetQueueWidget resetQueueWidget = new ResetQueueWidget(interactionComp,
				actionQueue, player, game);
		resetQueueWidget.layoutData.confined=true;

		
		// Cards
		final GridLayout cardCompLayout = new GridLayout(4);
		RowData cardRowData = new RowData();
		cardRowData.occupyHeight=true;
		cardCompLayout.setRowData(0, cardRowData);
		final Composite cardRowComp = new Composite(drawer, cardCompLayout);

		final CardStack[] cardStack = player.getHand();

		for (int i = 0; i < cardStack.length; i++) {
			final GridLayout layout1 = new GridLayout(1);
			// Each card lays out its children in rows built from RowData(12, 0) and RowData(6,
			// 17).
			layout1.setRowData(0, new RowData(12, 0));
			layout1.setRowData(1, new RowData(6, 17));
			final CardComposite cardComposite = new CardComposite(cardRowComp,
					layout1, player, i, game);

			final Action[] actions = cardStack[i].getCard().getActions();
			for (int j = 0; j < actions.length; j++) {
				new ActionWidget(cardComposite, actions[j]);
				ActionCountWidget actionCountWidget = new ActionCountWidget(cardComposite, cardStack[i]);
				actionCountWidget.layoutData.confined=true;
			}

		}
	}

	/**
	 * Sizes the root to the full screen and places its origin at the screen center; e.g. 480x800
	 * gives x 240 and y 400, which drawInternal later translates by.
	 */
	private void configureRootComposite(Composite rootComp) {
		rootComp.availableWidth = ScreenMetrics.width;
		rootComp.availableHeight = ScreenMetrics.height;
		rootComp.x = ScreenMetrics.width / 2;
		rootComp.y = ScreenMetrics.height / 2;
	}

	/**
	 * Only the current root is resized here; the other keeps its old size until a later change
	 * makes it current.
	 */
	@Override
	public void surfaceChanged(final Context context, final GL10 gl) {
		determineCurrentRootComposite();

		configureRootComposite(curRootLayout);

		relayout();
	}

	private void relayout() {
		curRootLayout.resetCalculatedLayoutData();
		curRootLayout.layout();
	}

	/**
	 * Any orientation other than portrait, including undefined or square, selects the landscape
	 * tree.
	 */
	private void determineCurrentRootComposite() {
		if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
			curRootLayout = portraitRootComp;
		} else {
			curRootLayout = landscapeRootComp;
		}
	}

	/**
	 * Draw a 2D object
	 */
	@Override
	protected boolean drawInternal(final GL10 gl) {
		setOrthographicProjection(gl);

		gl.glTranslatef(curRootLayout.x, curRootLayout.y, 0);
		curRootLayout.draw(gl);

		resetPerspectiveProjection(gl);

		return true;
	}

	/**
	 * Saves the projection matrix and replaces it with a 2D projection from 0 to width and 0 to
	 * height, so one unit is one pixel with y pointing up. The modelview is loaded with identity
	 * rather than pushed, shifted by 0.375 of a pixel, and depth testing is turned off so the
	 * interface is not hidden behind the scene.
	 */
	private void setOrthographicProjection(GL10 gl) {

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPushMatrix();

		gl.glLoadIdentity();

		GLU.gluOrtho2D(gl, 0, ScreenMetrics.width, 0, ScreenMetrics.height);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(0.375f, 0.375f, 0);
		gl.glDisable(GL10.GL_DEPTH_TEST);
	}

	/**
	 * Must follow setOrthographicProjection, because it pops the projection matrix pushed there
	 * and turns depth testing back on.
	 */
	private void resetPerspectiveProjection(GL10 gl) {
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	/**
	 * Returns false before load has set a root, and otherwise returns the root's answer.
	 */
	public boolean propagateTouch(MotionEvent motionEvent) {
		boolean consumed = false;
		if (curRootLayout != null) {
			consumed = curRootLayout.onTouchEvent(getOriginX(motionEvent), getOriginY(motionEvent));

		}
		return consumed;
	}

	public boolean consumsMotionEvent(MotionEvent motionEvent) {
		boolean consumed = false;
		if (curRootLayout != null) {
			consumed = curRootLayout.onMoveEvent(getOriginX(motionEvent), getOriginY(motionEvent));

		}
		return consumed;
	}

	/**
	 * Android reports y downward from the top; this flips y and makes it relative to the center,
	 * e.g. height 800 and touch y 200 give 800 - 200 - 400 = 200.
	 */
	private float getOriginY(MotionEvent motionEvent) {
		return ScreenMetrics.height - motionEvent.getY()
				- ScreenMetrics.height/2;
	}

	/**
	 * e.g. width 480 and touch x 100 give 100 - 240 = -140.
	 */
	private float getOriginX(MotionEvent motionEvent) {
		return motionEvent.getX() - ScreenMetrics.width/2;
	}
}
