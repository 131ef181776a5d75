package edu.evralix.tunnelWars;

import edu.evralix.tunnelWars.elementsPhysics.Elements;
import edu.evralix.tunnelWars.elementsPhysics.Rock;
import edu.evralix.tunnelWars.states.InGameState;
import edu.evralix.tunnelWars.states.MainMenu;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.lwjgl.opengl.Display;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.openal.SoundStore;
import org.newdawn.slick.opengl.InternalTextureLoader;

/**
 * Opens the game's real container once, as Driver does, but runs no loop of its own: the tests
 * hand it the clicks, keys, updates and frames that the loop would.
 */
class TestGame extends AppGameContainer {

	static TestGame app;
	static Game game;
	static AppGameContainer started;
	static String title;
	static int firstState;

	private TestGame(Game game) throws SlickException {
		super(game);
	}

	static void open() throws Exception {
		// Both test classes call open; the display is opened only once per run.
		if (app == null) {
			// Driver starts the game first; its loop is stopped at once, and what it opened is kept.
			Thread driver = new Thread(() -> Driver.main(new String[0]));
			driver.start();
			// Driver.app is set before start(), so this wait ends while Driver's loop is starting
			// or already running.
			while (Driver.app == null) {
				Thread.sleep(1);
			}
			// Without this, exit() would end the whole JVM instead of only Driver's loop.
			Driver.app.setForceExit(false);
			Driver.app.exit();
			driver.join();
			started = Driver.app;
			title = Display.getTitle();
			firstState = ((Game) field(GameContainer.class, started, "game")).getCurrentStateID();
			// Sounds and textures loaded on Driver's display are cleared, so none of them outlives
			// it.
			SoundStore.get().clear();
			InternalTextureLoader.get().clear();
			// The default font's texture went with Driver's display; the next Graphics makes it anew.
			Field font = Graphics.class.getDeclaredField("DEFAULT_FONT");
			font.setAccessible(true);
			font.set(null, null);

			game = new Game("Tunnel Wars");
			app = new TestGame(game);
			// MapLayout reads Driver.app when a board is built, so it must point at this
			// container.
			Driver.app = app;
			app.setDisplayMode(800, 600, false);
			// setup() opens the display without entering the game loop.
			app.setup();
		}
	}

	/** Enters a state directly; an exit that an earlier test asked for is cleared. */
	static void enter(int id) throws SlickException {
		// running is cleared by an earlier exit; without resetting it, the game would keep that
		// exit request.
		app.running = true;
		game.enterState(id);
		// A zero delta applies the state change without letting game time pass.
		game.update(app, 0);
	}

	static void click(int x, int y) throws SlickException {
		game.mousePressed(0, x, y);
		game.update(app, 0);
		draw();
	}

	/** Presses a key, then runs frames until the digger's slide is over. */
	static void key(int key) throws Exception {
		game.keyPressed(key, ' ');
		// Capped at 1000 frames of 16 ms, so a slide that never ends fails the test rather than
		// hanging it.
		for (int i = 0; i < 1000 && board().activeTunneler.isMoving; i++) {
			game.update(app, 16);
		}
		game.update(app, 16);
		draw();
	}

	/** Draws a frame as the container's loop does, from the default font. */
	static Graphics draw() throws SlickException {
		Graphics g = app.getGraphics();
		g.clear();
		g.resetFont();
		game.render(app, g);
		return g;
	}

	/** True when something asked the container to exit; it is set running again for the next test. */
	static boolean exitAsked() {
		boolean asked = !app.running;
		app.running = true;
		return asked;
	}

	static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	static MapLayout board() throws Exception {
		return (MapLayout) field(InGameState.class, game.getState(InGameState.STATE_ID), "mapLayout");
	}

	/** A fresh board, entered by New Game from the main menu, its cells all laid as plain rock. */
	static MapLayout newBoard() throws Exception {
		InGameState inGame = (InGameState) game.getState(InGameState.STATE_ID);
		Field mapLayout = InGameState.class.getDeclaredField("mapLayout");
		mapLayout.setAccessible(true);
		// A new MapLayout is installed first, so nothing from an earlier test carries over to the
		// new board.
		mapLayout.set(inGame, new MapLayout(inGame));
		enter(MainMenu.STATE_ID);
		click(400, 220);
		MapLayout b = board();
		// Cells share the board's own Rock instance, so assertSame against rock(b) holds.
		Elements rock = rock(b);
		for (Elements[] column : b.tileGrid) {
			Arrays.fill(column, rock);
		}
		return b;
	}

	static Elements rock(MapLayout b) {
		for (Elements[] column : b.tileGrid) {
			for (Elements e : column) {
				if (e.getID() == Rock.ELEMENT_ID) {
					return e;
				}
			}
		}
		// Null when no cell of the board is rock.
		return null;
	}
}
