/*
 * Drives the real game through TestGame's shared container, one test per job. Each test clicks or
 * presses keys, lets TestGame run the game's update and render, then checks state IDs, board
 * cells, player fields, drawn pixels or OpenAL source state. All tests share one container and one
 * Game, so tests that need a starting point first set it with enter or newBoard instead of relying
 * on what an earlier test left. Private fields are read through TestGame.field.
 */
package edu.evralix.tunnelWars;

import static edu.evralix.tunnelWars.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import edu.evralix.slick.SPRITE.TESTING.NOT.GAME.TheGame;
import edu.evralix.tunnelWars.states.EndGameState;
import edu.evralix.tunnelWars.states.InGameState;
import edu.evralix.tunnelWars.states.MainMenu;
import edu.evralix.tunnelWars.states.PauseMenuState;
import edu.evralix.tunnelWars.states.PauseSettings;
import edu.evralix.tunnelWars.states.SettingsMenuState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.openal.AL10;
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.Sound;
import org.newdawn.slick.openal.AudioImpl;
import org.newdawn.slick.openal.SoundStore;

/**
 * One test a job, each played as a player would: clicks, keys, then the game's own update and
 * render.
 */
class JobsTest {

	@BeforeAll
	static void start() throws Exception {
		// open builds the container only on its first call, so this class and RulesTest share one
		// window.
		open();
	}

	@Test
	void startOpensTheMainMenu() {
		// These values were captured from Driver's own startup inside open, before the test
		// container replaced it, so they check Driver itself.
		assertEquals("Tunnel Wars", title);
		assertEquals(800, started.getWidth());
		assertEquals(600, started.getHeight());
		assertEquals(MainMenu.STATE_ID, firstState);
	}

	@Test
	void mainMenuButtons() throws Exception {
		enter(MainMenu.STATE_ID);
		// mouseMoved takes the old then the new position; hovering New Game should raise the red
		// channel at that pixel above 0.9, and moving away should drop it below 0.5.
		game.mouseMoved(0, 0, 400, 220);
		assertTrue(draw().getPixel(400, 220).r > 0.9f, "New Game shows its highlighted image");
		game.mouseMoved(400, 220, 600, 220);
		assertTrue(draw().getPixel(400, 220).r < 0.5f);
		// Each click leaves the main menu, so enter returns to it before the next button; the
		// three buttons sit 70 pixels apart, at y 220, 290 and 360.
		click(400, 220);
		assertEquals(InGameState.STATE_ID, game.getCurrentStateID());
		enter(MainMenu.STATE_ID);
		click(400, 290);
		assertEquals(SettingsMenuState.STATE_ID, game.getCurrentStateID());
		enter(MainMenu.STATE_ID);
		click(400, 360);
		// exitAsked also sets the container running again, so later tests still have a live
		// container.
		assertTrue(exitAsked());
	}

	@Test
	void optionsGovernMusicAndSound() throws Exception {
		enter(MainMenu.STATE_ID);
		click(400, 290);
		// In settings, x 440 is Off and x 360 is On, at y 160 for music and y 210 for sound;
		// 330,410 is the back button.
		click(440, 160);
		assertFalse(app.isMusicOn());
		Graphics g = app.getGraphics();
		// A bright pixel at x 493 and a dark one at x 401 show the outline around the Off box.
		assertTrue(g.getPixel(493, 165).r > 0.9f && g.getPixel(401, 165).r < 0.1f, "the outline follows Off");
		click(440, 210);
		assertFalse(app.isSoundOn());
		click(330, 410);
		assertEquals(MainMenu.STATE_ID, game.getCurrentStateID());
		assertNotEquals(AL10.AL_PLAYING, musicState(), "the menu's music is silent");
		click(400, 290);
		click(360, 160);
		click(360, 210);
		assertTrue(app.isMusicOn());
		assertTrue(app.isSoundOn());
		click(330, 410);
		assertEquals(AL10.AL_PLAYING, musicState());

		// The pause menu's settings are reached from a game: Escape pauses, 300,160 opens
		// settings, and that screen's back button sits at x 270.
		newBoard();
		key(Input.KEY_ESCAPE);
		click(300, 160);
		assertEquals(PauseSettings.STATE_ID, game.getCurrentStateID());
		click(440, 160);
		assertFalse(app.isMusicOn());
		click(360, 160);
		assertTrue(app.isMusicOn());
		click(270, 410);
		assertEquals(PauseMenuState.STATE_ID, game.getCurrentStateID());
	}

	/**
	 * The test treats SoundStore's source 0 as the one the menu music plays on.
	 */
	private static int musicState() {
		return AL10.alGetSourcei(SoundStore.get().getSource(0), AL10.AL_SOURCE_STATE);
	}

	@Test
	void digAndMove() throws Exception {
		// newBoard lays one rock object in every cell, so only the cells set here differ.
		MapLayout b = newBoard();
		b.tileGrid[2][12] = b.tunnel;
		b.tileGrid[4][12] = b.hardRock;
		b.tileGrid[2][11] = b.water;
		// The first step right should land on the tunnel at 2,12 and keep all 3 digs; the next,
		// into rock, costs one and leaves tunnel; hard rock at 4,12 then blocks.
		key(Input.KEY_RIGHT);
		assertPlace(b, 2, 12, 3);
		key(Input.KEY_RIGHT);
		assertPlace(b, 3, 12, 2);
		assertSame(b.tunnel, b.tileGrid[3][12]);
		key(Input.KEY_RIGHT);
		assertPlace(b, 3, 12, 2);
		key(Input.KEY_DOWN);
		// The second Down should change nothing: the digger stays at 3,13 with 1 dig.
		key(Input.KEY_DOWN);
		assertPlace(b, 3, 13, 1);
		key(Input.KEY_LEFT);
		// The first Left spends the last dig; the second is refused.
		key(Input.KEY_LEFT);
		assertPlace(b, 2, 13, 0);
		key(Input.KEY_UP);
		assertPlace(b, 2, 12, 0);
		// Stepping up into the water at 2,11 should kill the digger.
		key(Input.KEY_UP);
		assertFalse(b.tunneler1.alive());
		for (int x : new int[] {0, 1, 2, 18, 19, 20}) {
			b.tileGrid[x][11] = b.tunnel;
		}
		Graphics g = draw();
		// x 0 and x 684 are where the two cities' images start; different white pixels mean
		// different label text.
		assertNotEquals(label(g, 0), label(g, 684), "each city's label names its own player");
	}

	/** The white pixels of the label drawn on a city's image. */
	private static String label(Graphics g, int x) {
		// Encodes a 114 by 23 block from y 407, marking each pixel with high red and high blue as
		// '#'.
		StringBuilder s = new StringBuilder();
		for (int px = x; px < x + 114; px++) {
			for (int py = 407; py < 430; py++) {
				Color c = g.getPixel(px, py);
				s.append(c.r > 0.9f && c.b > 0.9f ? '#' : '.');
			}
		}
		return s.toString();
	}

	private static void assertPlace(MapLayout b, int x, int y, int digs) {
		// Joining x, y and digs into one string shows all three in a failure, for example "3,12
		// 2".
		assertEquals(x + "," + y + " " + digs,
				b.tunneler1.getX() + "," + b.tunneler1.getY() + " " + b.activePlayer.getMoves());
	}

	@Test
	void bombGoesOffAtSecondEndOfTurn() throws Exception {
		MapLayout b = newBoard();
		// Both diggers sit near 5,5. B places a bomb and sets player one's cooldown; the first
		// Space leaves the rock standing, and the second sets it off.
		b.tunneler1.x = b.tunneler1.y = 5;
		b.tunneler2.x = b.tunneler2.y = 6;
		b.tileGrid[4][4] = b.hardRock;
		key(Input.KEY_B);
		assertEquals(MapLayout.COOLDOWN_CONSTANT, b.player1.getCooldown());
		key(Input.KEY_SPACE);
		// The blast should clear the 3 by 3 square around 5,5, including the corner 6,4, spare
		// hard rock at 4,4, and stop before 7,5.
		assertSame(rock(b), b.tileGrid[5][5]);
		key(Input.KEY_SPACE);
		assertSame(b.tunnel, b.tileGrid[5][5]);
		assertSame(b.tunnel, b.tileGrid[6][4]);
		assertSame(b.hardRock, b.tileGrid[4][4]);
		assertSame(rock(b), b.tileGrid[7][5]);
		assertFalse(b.tunneler1.alive());
		assertFalse(b.tunneler2.alive());
	}

	@Test
	void endOfTurn() throws Exception {
		MapLayout b = newBoard();
		// Killing player two's digger checks that ending the turn brings it back, at 19,12.
		b.tunneler2.kill();
		b.player1.setCooldown(2);
		b.tileGrid[10][5] = b.water;
		b.tileGrid[12][5] = b.lava;
		// Tunnel columns under water and lava show their fall rates: in one turn, water reaches
		// 10,7 and lava only 12,6.
		for (int y = 6; y < 10; y++) {
			b.tileGrid[10][y] = b.tileGrid[12][y] = b.tunnel;
		}
		// With water and lava at 0,11 and 2,11, player one's health should drop by 3 to 97, while
		// player two stays at 100.
		b.tileGrid[0][11] = b.water;
		b.tileGrid[2][11] = b.lava;
		// Water at 15,8 should spread left into 14,8, and water at 15,3 should fall to 15,5 in the
		// same turn.
		b.tileGrid[15][8] = b.tileGrid[15][3] = b.water;
		b.tileGrid[14][8] = b.tileGrid[15][4] = b.tileGrid[15][5] = b.tunnel;
		key(Input.KEY_SPACE);
		assertSame(b.player2, b.activePlayer);
		assertEquals(3, b.player2.getMoves());
		assertEquals(0, b.player1.getMoves());
		assertTrue(b.activeTunneler.alive());
		assertEquals(19, b.activeTunneler.getX());
		assertEquals(12, b.activeTunneler.getY());
		assertEquals(1, b.player1.getCooldown());
		assertSame(b.water, b.tileGrid[10][7]);
		assertSame(b.tunnel, b.tileGrid[10][8]);
		assertSame(b.lava, b.tileGrid[12][6]);
		assertSame(b.tunnel, b.tileGrid[12][7]);
		assertSame(b.water, b.tileGrid[14][8]);
		assertSame(b.water, b.tileGrid[15][5], "water above a spread to the left still falls");
		assertEquals(97, b.player1.health());
		assertEquals(100, b.player2.health());
	}

	@Test
	void winnerAndNewGame() throws Exception {
		MapLayout b = newBoard();
		// Lava at 20,11 should take player two's last 2 health at the turn's end, leaving winner 1
		// in EndGameState's static field.
		b.player2.setHealth(2);
		b.tileGrid[20][11] = b.lava;
		key(Input.KEY_SPACE);
		assertEquals(EndGameState.STATE_ID, game.getCurrentStateID());
		assertEquals(1, field(EndGameState.class, null, "winner"));
		// Two frames are drawn so that a fanfare started on each render would show as more than
		// one playing source.
		draw();
		draw();
		assertEquals(1, fanfares(), "the fanfare plays once, not again each frame");
		// The end screen's button at 350,360 returns to the main menu, and New Game there must
		// build a new board at full health.
		click(350, 360);
		assertEquals(MainMenu.STATE_ID, game.getCurrentStateID());
		click(400, 220);
		assertNotSame(b, board());
		assertEquals(100, board().player2.health());
	}

	/**
	 * Counts OpenAL sources that hold the fanfare's buffer and are playing; the buffer ID comes
	 * from Sound's private field.
	 */
	private static int fanfares() throws Exception {
		Sound fanfare = (Sound) field(EndGameState.class, game.getState(EndGameState.STATE_ID), "fanfareSound");
		int buffer = ((AudioImpl) field(Sound.class, fanfare, "sound")).getBufferID();
		int playing = 0;
		for (int i = 0; i < SoundStore.get().getSourceCount(); i++) {
			int source = SoundStore.get().getSource(i);
			if (AL10.alGetSourcei(source, AL10.AL_BUFFER) == buffer
					&& AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE) == AL10.AL_PLAYING) {
				playing++;
			}
		}
		return playing;
	}

	@Test
	void pauseMenu() throws Exception {
		newBoard();
		key(Input.KEY_ESCAPE);
		assertEquals(PauseMenuState.STATE_ID, game.getCurrentStateID());
		// The first font is what the previous frame left; the second comes after draw resets the
		// font and the menu renders, so identity means the menu sets the same font object each
		// frame.
		assertSame(app.getGraphics().getFont(), draw().getFont(), "the menu's font is built once, not each frame");
		// 300,100 resumes; 300,160 opens pause settings; 270,410 goes back from there; 300,380
		// quits.
		click(300, 100);
		assertEquals(InGameState.STATE_ID, game.getCurrentStateID());
		key(Input.KEY_ESCAPE);
		click(300, 160);
		assertEquals(PauseSettings.STATE_ID, game.getCurrentStateID());
		click(270, 410);
		click(300, 380);
		assertTrue(exitAsked());
	}

	@Test
	void spriteTestShowsTileAndStrips() throws Exception {
		// TheGame runs outside Game's states: one 16 ms update, then one render on the shared
		// container.
		TheGame sprites = new TheGame();
		sprites.init(app);
		sprites.update(app, 16);
		Graphics g = app.getGraphics();
		g.clear();
		sprites.render(app, g);
		assertTrue(g.getPixel(210, 210).r > 0.4f, "the tile");
		assertTrue(g.getPixel(60, 55).r > 0.9f, "the first strip");
		assertTrue(g.getPixel(160, 110).b > 0.7f, "the second strip");
	}
}
