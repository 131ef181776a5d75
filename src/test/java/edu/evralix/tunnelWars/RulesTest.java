/*
 * Checks single rules that the game rests on. Most tests use tiny hand-made grids passed straight
 * to Tunneler.move, Player, Bomb and the Water and Lava updates; a full board from TestGame is
 * used where a rule only shows through a turn. The four element objects are shared by every test
 * and compared by identity.
 */
package edu.evralix.tunnelWars;

import static edu.evralix.tunnelWars.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import edu.evralix.tunnelWars.elementsPhysics.Bomb;
import edu.evralix.tunnelWars.elementsPhysics.Elements;
import edu.evralix.tunnelWars.elementsPhysics.HardRock;
import edu.evralix.tunnelWars.elementsPhysics.Lava;
import edu.evralix.tunnelWars.elementsPhysics.Player;
import edu.evralix.tunnelWars.elementsPhysics.Rock;
import edu.evralix.tunnelWars.elementsPhysics.Tunnel;
import edu.evralix.tunnelWars.elementsPhysics.Tunneler;
import edu.evralix.tunnelWars.elementsPhysics.Water;
import edu.evralix.tunnelWars.states.EndGameState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * The rules that the jobs rest on, each on the fewest cells that show it.
 */
class RulesTest {

	static Tunnel tunnel;
	static Rock rock;
	static Water water;
	static Lava lava;

	@BeforeAll
	static void start() throws Exception {
		open();
		tunnel = new Tunnel();
		rock = new Rock();
		water = new Water();
		lava = new Lava();
	}

	/**
	 * The digger starts on row 0, at the given column.
	 */
	private static Tunneler digger(int x) {
		return new Tunneler(x, 0, "sprites/tunnelTest.png");
	}

	@Test
	void rockCostsADigAndTunnelIsFree() {
		// The grid is indexed [x][y], so this is one row: tunnel, rock, rock, hard rock.
		Elements[][] row = {{tunnel}, {rock}, {rock}, {new HardRock()}};
		Tunneler t = digger(0);
		// Arguments are dx, dy, grid width, grid height and whether digs remain; the first step
		// into rock succeeds and sets isMoving, which refuses the next call.
		assertTrue(t.move(row, 1, 0, 4, 1, true));
		assertFalse(t.move(row, 1, 0, 4, 1, true), "no move while sliding");
		assertEquals(1, t.getX());
		// No frames run here to end the slide, so isMoving is cleared directly.
		t.isMoving = false;
		assertFalse(t.move(row, 1, 0, 4, 1, false), "no digs left");
		assertEquals(1, t.getX());
		// Stepping back onto tunnel needs no dig, so false still lets it through.
		assertFalse(t.move(row, -1, 0, 4, 1, false));
		assertEquals(0, t.getX());
		t.isMoving = false;
		t.move(row, -1, 0, 4, 1, true);
		assertEquals(0, t.getX(), "the edge stops it");
		t.x = 2;
		t.move(row, 1, 0, 4, 1, true);
		assertEquals(2, t.getX(), "hard rock stops it");
	}

	@Test
	void waterAndLavaKillExceptOnTheFirstMove() throws Exception {
		Elements[][] row = {{tunnel}, {water}, {lava}};
		// From 0, the first move into water is survived and the next, into lava, kills; from 1,
		// the first move into lava is survived and the next call kills.
		Tunneler t = digger(0);
		t.move(row, 1, 0, 3, 1, true);
		assertTrue(t.alive());
		t.move(row, 1, 0, 3, 1, true);
		assertFalse(t.alive());
		t = digger(1);
		t.move(row, 1, 0, 3, 1, true);
		assertTrue(t.alive());
		t.move(row, 1, 0, 3, 1, true);
		assertFalse(t.alive());

		// Ending the turn revives player two's digger. Its first step left, onto water at 18,12,
		// is survived; the second kills it.
		MapLayout b = newBoard();
		b.tunneler2.kill();
		b.tileGrid[18][12] = b.water;
		key(Input.KEY_SPACE);
		key(Input.KEY_LEFT);
		assertTrue(b.tunneler2.alive(), "a digger brought back keeps its first move");
		key(Input.KEY_LEFT);
		assertFalse(b.tunneler2.alive());
	}

	@Test
	void changeMoves() {
		Player p = new Player(1, "");
		// changeMoves should report whether moves remain: 0+3 gives true, and 3-3 gives false;
		// SET_ZERO_MOVES empties 2 to 0 and reports false.
		assertTrue(p.changeMoves(3));
		assertFalse(p.changeMoves(-3));
		p.changeMoves(2);
		assertFalse(p.changeMoves(Player.SET_ZERO_MOVES));
		assertEquals(0, p.getMoves());
	}

	@Test
	void bombCountsDownAndReloads() throws Exception {
		// With a fuse of 2, the bomb should report false, then true as it goes off, then false
		// again.
		Bomb bomb = new Bomb(0, 0, 2);
		assertFalse(bomb.update());
		assertTrue(bomb.update());
		assertFalse(bomb.update(), "a bomb goes off once");

		MapLayout b = newBoard();
		// A second B during the cooldown adds no bomb; after six ended turns, B adds a second one.
		key(Input.KEY_B);
		key(Input.KEY_B);
		assertEquals(1, b.bombList.size());
		for (int turn = 0; turn < 6; turn++) {
			key(Input.KEY_SPACE);
		}
		key(Input.KEY_B);
		assertEquals(2, b.bombList.size());
	}

	@Test
	void blastIsCutAtTheEdgesAndHurtsCities() throws Exception {
		MapLayout b = newBoard();
		// Bombs at corners 0,13 and 20,0 check that blasts are cut at the grid edges; the first
		// covers four city cells at 2 health each, so 100 becomes 92.
		b.bombList.add(new Bomb(0, 13, 2));
		b.bombList.add(new Bomb(20, 0, 2));
		key(Input.KEY_SPACE);
		key(Input.KEY_SPACE);
		assertSame(b.tunnel, b.tileGrid[1][12]);
		assertSame(b.tunnel, b.tileGrid[19][1]);
		assertSame(b.tunnel, b.tileGrid[20][0]);
		assertSame(rock(b), b.tileGrid[2][13]);
		assertSame(rock(b), b.tileGrid[18][0]);
		assertEquals(92, b.player1.health(), "four blast cells in the city");
		assertEquals(100, b.player2.health());
	}

	@Test
	void waterFallsBeforeItSpreadsAndLavaSpreadsAlongTheBottom() {
		// y grows downward: water at 1,0 falls into the tunnel at 1,1 without spreading; once 1,1
		// is rock, it spreads to 0,0 and 2,0.
		Elements[][] grid = {{tunnel, rock}, {water, tunnel}, {tunnel, rock}};
		water.update(grid, water, 3, 2);
		assertSame(water, grid[1][1]);
		assertSame(tunnel, grid[0][0]);
		grid[1][1] = rock;
		water.update(grid, water, 3, 2);
		assertSame(water, grid[0][0]);
		assertSame(water, grid[2][0]);

		// In a one-row grid, lava has nothing below it, so it spreads both ways.
		Elements[][] bottom = {{tunnel}, {lava}, {tunnel}};
		lava.update(bottom, lava, 3, 1);
		assertSame(lava, bottom[0][0]);
		assertSame(lava, bottom[2][0]);
	}

	@Test
	void playerOneLosingNamesPlayerTwo() throws Exception {
		MapLayout b = newBoard();
		// Water at 0,11 should take player one's last health point, making player two the winner.
		b.player1.setHealth(1);
		b.tileGrid[0][11] = b.water;
		key(Input.KEY_SPACE);
		assertEquals(EndGameState.STATE_ID, game.getCurrentStateID());
		assertEquals(2, field(EndGameState.class, null, "winner"));
	}
}
