/*
 * Represents water cells and spreads them through tunnel cells of the shared tile grid, playing a
 * sound for each cell it fills. A tunneler that moves into water is killed unless it is
 * invincible.
 */
package edu.evralix.tunnelWars.elementsPhysics;

import edu.evralix.tunnelWars.MapLayout;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class Water extends Constants implements Elements{

	private Image waterTile;
	private Sound waterSound;
	
	public static final int ELEMENT_ID = IS_WATER;
	public int getID(){
		return ELEMENT_ID;
	}
	
	public Water(){
		//sprites loaded here
		try {
			waterTile = new Image("images/water.png");
			waterSound = new Sound("soundEffects/waterSound.wav");
		} catch (SlickException e) {
			e.printStackTrace();
		}

		
	}
	
	/**
	 * One spreading step. The grid is scanned from the last column and bottom row backwards, and
	 * each filled cell gets the single water instance passed in. Water first drops into a tunnel
	 * cell below. It spreads sideways only on the bottom row or when the cell below is not water.
	 * Every grid cell must be non-null.
	 */
	public void update(Elements[][] tileGrid, Water water, int XTILE, int YTILE) {
		boolean continueTo = true;
		// Marks the cells just filled on the left; the scan reaches them next, and they must not
		// spread again this pass.
		boolean[][] filled = new boolean[XTILE][YTILE];
		for (int i = XTILE - 1; i >= 0; i--) {
			for (int j = YTILE - 1; j >= 0; j--) {
				if (tileGrid[i][j].getID() == ELEMENT_ID && !filled[i][j]) {
					if (j < YTILE - 1 && tileGrid[i][j+1].getID() == IS_TUNNEL) {
						// The row below was already scanned, so this cell spreads only on the next
						// call; water at (2,4) over tunnel at (2,5) descends one row per call.
						tileGrid[i][j + 1] = water;
						waterSound.play();
					}
					// The bottom row has nothing below it, so water resting there always tries
					// both sides.
					if (j == (YTILE - 1) ) {
						if (i < XTILE - 1	&& tileGrid[i+1][j].getID() == IS_TUNNEL) {
							tileGrid[i + 1][j] = water;
							waterSound.play();

						}
						if (i > 0 && tileGrid[i-1][j].getID() == IS_TUNNEL) {
							tileGrid[i - 1][j] = water;
							waterSound.play();
							filled[i - 1][j] = true;

						}
					}
					else if (tileGrid[i][j+1].getID() != ELEMENT_ID && continueTo) {
							if (i < XTILE - 1	&& tileGrid[i+1][j].getID() == IS_TUNNEL) {
								tileGrid[i + 1][j] = water;
								waterSound.play();

							}
							if (i > 0 && tileGrid[i-1][j].getID() == IS_TUNNEL) {
								tileGrid[i - 1][j] = water;
								waterSound.play();
								// Column i-1 is scanned after this one, and without the mark it
								// would spread again in the same pass.
								filled[i - 1][j] = true;

							}
						
					}
				}
			}
		}
	}
	
	public void render(Graphics g, int column, int row, double sizeW, double sizeH) {
		int x = MapLayout.getX(column,row);
		int y = MapLayout.getY(column,row);
		g.drawImage(waterTile, x, y);		
	}
}
