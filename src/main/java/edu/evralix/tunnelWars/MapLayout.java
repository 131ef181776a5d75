/*
 * Holds the board and turn rules of a two-player tunnelling game: a 21 by 14 grid, two players
 * with cities, their tunnelers and every bomb laid. Cells point at the shared instances rock,
 * tunnel, water, lava or hardRock and are compared by identity. input() carries all turn logic:
 * arrow keys dig, B lays a bomb, Space ends the turn by exploding bombs, spreading water and lava,
 * damaging cities and reporting a loss to the InGameState; render() draws the board and status
 * text.
 */
package edu.evralix.tunnelWars;

import edu.evralix.tunnelWars.elementsPhysics.Bomb;
import edu.evralix.tunnelWars.elementsPhysics.Collisions;
import edu.evralix.tunnelWars.elementsPhysics.Constants;
import edu.evralix.tunnelWars.elementsPhysics.Elements;
import edu.evralix.tunnelWars.elementsPhysics.HardRock;
import edu.evralix.tunnelWars.elementsPhysics.Lava;
import edu.evralix.tunnelWars.elementsPhysics.Player;
import edu.evralix.tunnelWars.elementsPhysics.Rock;
import edu.evralix.tunnelWars.elementsPhysics.Tunnel;
import edu.evralix.tunnelWars.elementsPhysics.Tunneler;
import edu.evralix.tunnelWars.elementsPhysics.Water;
import edu.evralix.tunnelWars.states.EndGameState;
import edu.evralix.tunnelWars.states.InGameState;

import java.util.LinkedList;
import java.util.List;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class MapLayout extends Constants {

	/**
	 * Static fields initialise in order at class load, so height and width below read the screen
	 * size from this container once.
	 */
	static GameContainer container = Driver.app;

	/**
	 * Cooldown given to a player who drops a bomb; input() allows another only once that player's
	 * getCooldown() is 0 again.
	 */
	public static int COOLDOWN_CONSTANT = 5;

	/**
	 * Grid size in tiles, so valid columns are 0..20 and rows 0..13; loops and edge checks below
	 * rely on these.
	 */
	private final int XTILES = 21;
	private final int YTILES = 14;

	private Rock rock;

	private Sound tunnelSound;
	private Sound noMovesSound;
	private Sound explosionSound;

	private final int WATER_SPEED = 2;
	private final int LAVA_SPEED = 1;

	private int boundLeft = 0;
	private int boundRight = 0;
	private int boundUp = 0;
	private int boundDown = 0;

	private String tunneler1image = "sprites/tunnelTest.png";
	private String tunneler2image = "sprites/tunnelTest2nd.png";
	public int winner = 0;

	private String city1image = "images/city1.png";
	private String city2image = "images/city2.png";

	public static int SET_ZERO_MOVES = 99;
	public static int NEW_TURN_BASE_MOVES = 3;

	Player player1 = new Player(1, city1image);
	Player player2 = new Player(2, city2image);
	Player activePlayer = new Player(0, "");

	Collisions collison = new Collisions();

	/**
	 * Indexed [column][row]; cells share element instances instead of holding one object per tile.
	 */
	Elements tileGrid[][] = new Elements[XTILES][YTILES];
	List<Bomb> bombList = new LinkedList<Bomb>();
	Bomb bomb;

	Water water = new Water();

	Tunneler tunneler1;
	Tunneler tunneler2;

	Tunnel tunnel = new Tunnel();
	HardRock hardRock = new HardRock();
	Tunneler activeTunneler;
	
	static int height = container.getScreenHeight();
	static int width = container.getScreenWidth();

	static double sizeH = TILE_HEIGHT;
	static double sizeW = TILE_WIDTH;
    int width2 = 0;

	Lava lava = new Lava();
	InGameState state;

	public int moveX;
	public int moveY;

	/**
	 * Map constructor. Fills the whole grid with rock, places the cities, water,
	 * lava and hard rock, and gives the first turn to Player 1.
	 */
	public MapLayout(InGameState state) throws SlickException {

		this.state = state;

		rock = new Rock();

		tunnelSound = new Sound("soundEffects/tunneling.wav");
		noMovesSound = new Sound("soundEffects/noMoves.wav");
		explosionSound = new Sound("soundEffects/bombExplosion.wav");

		for (int i = 0; i < XTILES; i++) {
			for (int j = 0; j < YTILES; j++) {
				// Everything starts as rock because addElements() places water, lava and hard rock
				// only where cells are still rock.
				tileGrid[i][j] = rock;
			}
		}

		addElements();
		/* Set gameboard */
		activePlayer = player1;
		activePlayer.changeMoves(NEW_TURN_BASE_MOVES);
		activeTunneler = tunneler1;

	}

	// ------------------------------------------------------------------------------------------------------------------------------
	// Sets up the map, with Player1 in tile (1,12) and Player2 in tile (19,12)
	void addElements() {

		int cityCenterX = 0;
		int cityCenterY = 0;

		// Draw Player 1 City
		// Draw Player 1 City CENTER
		cityCenterX = 1;
		cityCenterY = 12;

		// Carves columns 0..2, rows 11..13 around (1,12) into tunnel, touching the left and bottom
		// edges.
		for (int putX = -1; putX < 2; putX++) {
			for (int putY = -1; putY < 2; putY++) {
				tileGrid[cityCenterX + putX][cityCenterY + putY] = tunnel;
			}
		}

		tunneler1 = new Tunneler(cityCenterX, cityCenterY, tunneler1image);
		activeTunneler = tunneler1;
		player1.setCity(cityCenterX, cityCenterY + 1);
		player1.setHealth(100);

		// Draw Player 2 City
		// Draw Player 2 City CENTER
		cityCenterX = 19;
		cityCenterY = 12;
		player2.setHealth(100);

		for (int putX = -1; putX < 2; putX++) {
			for (int putY = -1; putY < 2; putY++) {
				tileGrid[cityCenterX + putX][cityCenterY + putY] = tunnel;
			}
		}

		tunneler2 = new Tunneler(cityCenterX, cityCenterY, tunneler2image);
		player2.setCity(cityCenterX, cityCenterY + 1);

		// Generate random water pools, 3 of them
		for (int i = 0; i < 3; i++) {
			// placeX in 1..19 and placeY in 1..4 keep the 3 by 3 check inside the grid and pools
			// in the top rows.
			int placeX = (int) (Math.random() * 19) + 1;
			int placeY = (int) (Math.random() * 4) + 1;
			boolean placeable = true;

			// A spot passes only if all nine cells are still rock, keeping pools off cities and
			// earlier pools.
			for (int putX = -1; putX < 2; putX++) {
				for (int putY = -1; putY < 2; putY++) {
					if (tileGrid[putX + placeX][placeY + putY] != rock) {
						placeable = false;
					}
				}
			}

			if (placeable) {
				// Fills just the top-left 2 by 2 of the checked area: placeX 5, placeY 2 writes
				// columns 4..5, rows 1..2.
				for (int putX = -1; putX < 1; putX++) {
					for (int putY = -1; putY < 1; putY++) {
						tileGrid[putX + placeX][placeY + putY] = water;
					}
				}
			} else {
				// Decrementing i retries with a new random spot, so exactly three pools are
				// placed.
				i--;
			}

		}

		// Generate random lava pools, 2 of them
		for (int i = 0; i < 2; i++) {
			int placeX = (int) (Math.random() * 19) + 1;
			int placeY = (int) (Math.random() * 4) + 1;
			boolean placeable = true;

			for (int putX = -1; putX < 2; putX++) {
				for (int putY = -1; putY < 2; putY++) {
					if (tileGrid[putX + placeX][placeY + putY] != rock) {
						placeable = false;
					}
				}
			}

			if (placeable) {
				for (int putX = -1; putX < 1; putX++) {
					for (int putY = -1; putY < 1; putY++) {
						tileGrid[putX + placeX][placeY + putY] = lava;
					}
				}
			} else {
				i--;
			}

		}

		// Generate Random hardRock tiles
		for (int i = 0; i < 20; i++) {
			int placeX = (int) (Math.random() * XTILES);
			int placeY = (int) (Math.random() * YTILES);

			// Only rock cells become hard rock; other picks retry, so 20 distinct cells change.
			if (tileGrid[placeX][placeY] == rock) {
				tileGrid[placeX][placeY] = hardRock;

			} else {
				i--;
			}
		}

	}

	/**
	 * Switch the tunnelers and change player, replacing the new tunneler at its
	 * city if it is dead.
	 */
	void switchTunnelers() {
		if (activeTunneler.equals(tunneler1)) {
			activeTunneler = tunneler2;
			activePlayer = player2;
			System.out.print("Tunneler2");
		} else {
			activeTunneler = tunneler1;
			activePlayer = player1;
		}

		// A dead tunneler is replaced at its player's city and stored back in tunneler1 or
		// tunneler2, since render, the blast checks and inactive() read those fields.
		if (!activeTunneler.alive()) {
			if (activePlayer.equals(player1)) {
				tunneler1 = new Tunneler(player1.getCityCX(), player1.getCityCY(), tunneler1image);
				activeTunneler = tunneler1;

			} else {
				tunneler2 = new Tunneler(player2.getCityCX(), player2.getCityCY(), tunneler2image);
				activeTunneler = tunneler2;

			}
		}
	}

	public void input(int key) throws SlickException {

		// Cleared first so only an arrow key in this call yields a move; B and Space leave both at
		// 0.
		moveY = 0;
		moveX = 0;

		if (key == Input.KEY_DOWN) {
			moveX = 0;
			moveY = 1;
		}
		if (key == Input.KEY_UP) {
			moveX = 0;
			moveY = -1;
		}
		if (key == Input.KEY_LEFT) {
			moveX = -1;
			moveY = 0;
		}
		if (key == Input.KEY_RIGHT) {
			moveX = 1;
			moveY = 0;
		}

		if (key == Input.KEY_B) {
			System.out.print("B GOT LE PRESSED");

			if (activePlayer.getCooldown() == 0) {
				// The bomb lands on the active tunneler's cell, and the cooldown then blocks this
				// player's next bomb.
				bomb = new Bomb(activeTunneler.getX(), activeTunneler.getY(), 2);
				bombList.add(bomb);
				activePlayer.setCooldown(COOLDOWN_CONSTANT);
			}
		}

		/**
		 * Resolve leftovers from last turn
		 */

		// -----------------------------------------------------------------------------------------------------

		if (key == Input.KEY_SPACE) {

			// Runs before switchTunnelers() changes activePlayer, so SET_ZERO_MOVES hits the
			// outgoing player while NEW_TURN_BASE_MOVES after the bomb loop goes to the incoming
			// one.
			activePlayer.changeMoves(SET_ZERO_MOVES);
			switchTunnelers();

			// setCooldown(-1) is called only for a positive cooldown, once per ended turn for each
			// player.
			if (player1.getCooldown() > 0) {
				player1.setCooldown(-1);

			}

			if (player2.getCooldown() > 0) {
				player2.setCooldown(-1);

			}
			for (Bomb b : bombList) {
				// Every listed bomb is updated on each ended turn; a true result makes it explode
				// now.
				if (b.update()) {
					explosionSound.play();

					// Range is [boundLeft, boundRight): a bomb at column 0 covers 0..1, at column
					// 20 covers 19..20, elsewhere x-1..x+1; rows work the same with 0 and 13.
					if (b.getX() == 0) {
						boundLeft = 0;
					} else
						boundLeft = -1;
					if (b.getX() == XTILES - 1) {
						boundRight = 1;
					} else
						boundRight = 2;
					if (b.getY() == 0) {
						boundUp = 0;
					} else
						boundUp = -1;
					if (b.getY() == YTILES - 1) {
						boundDown = 1;
					} else
						boundDown = 2;

					for (int putX = boundLeft; putX < boundRight; putX++) {
						for (int putY = boundUp; putY < boundDown; putY++) {
							// Only plain rock is dug; hard rock, water, lava and tunnel survive a
							// blast.
							if (tileGrid[putX + b.getX()][b.getY() + putY] == rock) { // Update destructable
																						// tiles
								tileGrid[putX + b.getX()][b.getY() + putY] = tunnel;
							}

							if (tunneler1.getX() == b.getX() + putX && tunneler1.getY() == b.getY() + putY) {
								tunneler1.kill(); // Kill tunneler caught in the blast
							}
							if (tunneler2.getX() == b.getX() + putX && tunneler2.getY() == b.getY() + putY) {
								tunneler2.kill(); // Kill tunneler caught in the blast
							}

							// Damage players
							for (int c1X = -1; c1X < 2; c1X++) {
								for (int c1Y = -1; c1Y < 2; c1Y++) {
									if (player1.getCityCX() + c1X == (putX + b.getX()) && player1.getCityCY() + c1Y == 
											(putY + b.getY())) {
										player1.damage(2);
									}
								}
							}
							
							
							for (int c2X = -1; c2X < 2; c2X++) {
								for (int c2Y = -1; c2Y < 2; c2Y++) {
									if (player2.getCityCX() + c2X == putX + b.getX() && player2.getCityCY() + c2Y == 
											putY + b.getY()) {
										player2.damage(2);
									}
								}
							}

						}

					}
				}
			}

			
			// activePlayer is the incoming player by now, so the new turn's moves go to it.
			activePlayer.changeMoves(NEW_TURN_BASE_MOVES);

			/* Spread water WATER_SPEED times and lava LAVA_SPEED times */
			for (int tick = 0; tick < YTILES - 4; tick++) {
				if (tick < WATER_SPEED) {
					water.update(tileGrid, water, XTILES, YTILES);
				}
				if (tick < LAVA_SPEED) {
					lava.update(tileGrid, lava, XTILES, YTILES);
				}
			}

			// Measure and damage Player Status (Player 1, then Player 2)
			// Player 1
			
			int x = player1.getCityCX();
			int y = player1.getCityCY();
			
			// Each water cell in the 3 by 3 around the city costs 1 and each lava cell 2; three
			// water and one lava cost 5.
			for (int X = -1; X < 2; X++) {
				for (int Y = -1; Y < 2; Y++) {
					if (tileGrid[X + x][Y + y] == water) {
						player1.damage(1);
					}
				}
			}
			
			for (int X = -1; X < 2; X++) {
				for (int Y = -1; Y < 2; Y++) {
					if (tileGrid[X + x][Y + y] == lava) {
						player1.damage(2);
					}
				}
			}

			
			
			// Player 2
			x = player2.getCityCX();
			y = player2.getCityCY();
			
			
			for (int X = -1; X < 2; X++) {
				for (int Y = -1; Y < 2; Y++) {
					if (tileGrid[X + x][Y + y] == water) {
						player2.damage(1);
					}
				}
			}
			
			for (int X = -1; X < 2; X++) {
				for (int Y = -1; Y < 2; Y++) {
					if (tileGrid[X + x][Y + y] == lava) {
						player2.damage(2);
					}
				}
			}

			// Check if a player has died
			if (player1.health() <= 0) {
				EndGameState.setWinner(2);
				state.gameOver(1);
			}
			if (player2.health() <= 0) {
				EndGameState.setWinner(1);
				state.gameOver(2);
			}

		}

		// changeMoves(0) is read as a query here and in render(), false meaning no moves remain;
		// an arrow key then plays the no-moves sound if the tunneler lives.
		if ((moveX != 0 || moveY != 0) && !activePlayer.changeMoves(0) && activeTunneler.alive()) {
			
			noMovesSound.play();
			System.out.print("Player is out of moves.");

		}

		// changeMoves(0) is passed as the move allowance; a successful move spends one move and
		// digs the new cell into tunnel. Only an arrow key moves, so B, Space or Esc leave the
		// first-move protection in place.
		if ((moveX != 0 || moveY != 0) && activeTunneler.move(tileGrid, moveX, moveY, XTILES, YTILES, activePlayer.changeMoves(0))) {
			
			activePlayer.changeMoves(-1);
			tunnelSound.play();

			tileGrid[activeTunneler.getX()][activeTunneler.getY()] = tunnel;

		} else if (!activeTunneler.alive()) {

			System.out.print("Your tunneler asploded.");
		}

	}

	Tunneler inactive() {
		if (activeTunneler == tunneler1) {
			return tunneler2;
		} else
			return tunneler1;
	}

	/**
	 * Column times tile width, truncated to int; y is ignored, and getY likewise scales the row by
	 * tile height and ignores x.
	 */
	public static int getX(int x, int y) {

		return (int) (x * sizeW);
	}

	public static int getY(int x, int y) {

		return (int) (y * sizeH);
	}

	public void update() throws Exception {

		activeTunneler.update();
	}

	public void render(Graphics g) {

		g.setColor(Color.black);
		// Draw order sets layering: tunnels, cities, bombs, then water, lava, rock and hard rock,
		// then tunnelers and text, each over the earlier ones.
		for (int column = 0; column < XTILES; column++) {
			for (int row = 0; row < YTILES; row++) {
				if (tileGrid[column][row] == tunnel) {
					tunnel.render(g, column, row, sizeW, sizeH);
				}
			}
		}

		player1.render(g);
		player2.render(g);

		for (Bomb b : bombList) {

			b.render(g, sizeW, sizeH);
		}

		for (int column = 0; column < XTILES; column++) {
			for (int row = 0; row < YTILES; row++) {

				if (tileGrid[column][row] == water) {

					water.render(g, column, row, sizeW, sizeH);
				}

				if (tileGrid[column][row] == lava) {

					lava.render(g, column, row, sizeW, sizeH);

				}

				if (tileGrid[column][row] == rock) {

					rock.render(g, column, row, sizeW, sizeH);
				}

				if (tileGrid[column][row] == hardRock) {

					hardRock.render(g, column, row, sizeW, sizeH);
				}

			}
		}

		g.setColor(Color.white);

		// Reference comparison still holds after a respawn, because switchTunnelers() stores the
		// new tunneler in its field.
		if (activeTunneler == tunneler2) {
			g.drawString("Player 2's Turn", 420, 550);
		} else {
			g.drawString("Player 1's Turn", 300, 550);
		}

		tunneler1.render(g, sizeW, sizeH);
		tunneler2.render(g, sizeW, sizeH);

		
		
		//Drawing text boxes
		g.setColor(Color.white);
		g.drawString("Push 'B' to drop a bomb, and the Space bar to end your turn.", 200, 525);
		g.drawString("Player 1 Health -- " + player1.health(), 10, 550);
		g.drawString("Player 2 Health -- " + player2.health(), 600, 550);

		if (player1.getCooldown() > 0) {
			g.setColor(Color.darkGray);
			g.drawString("Bomb Reloading, ready in " + player1.getCooldown() + " turns", 10, 570);
		} else {
			g.setColor(Color.red);
			g.drawString("BOMB AVAILABLE!", 10, 570);
		}

		if (player1.changeMoves(0)) {
			g.setColor(Color.red);
			g.drawString(player1.getMoves() + " digs remaining.", 10, 530);
		} else {
			g.setColor(Color.darkGray);
			g.drawString("No digs left.", 10, 530);
		}

		if (player2.getCooldown() > 0) {
			g.setColor(Color.darkGray);
			g.drawString("Bomb Reloading, ready in " + player2.getCooldown() + " turns", 600, 570);
		} else {
			g.setColor(Color.green);
			g.drawString("BOMB AVAILABLE!", 600, 570);
		}

		if (player2.changeMoves(0)) {
			g.setColor(Color.green);
			g.drawString(player2.getMoves() + " digs remaining.", 600, 530);
		} else {
			g.setColor(Color.darkGray);
			g.drawString("No digs left.", 600, 530);
		}
		
	}

}
