/*
 * Represents lava cells and spreads them through tunnel cells of the shared tile grid, playing a
 * sound for each cell it fills.
 */
package edu.evralix.tunnelWars.elementsPhysics;

import edu.evralix.tunnelWars.MapLayout;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class Lava extends Constants implements Elements {

	private Image lavaTile;
	private Sound lavaSound;
	public static final int ELEMENT_ID = IS_LAVA;
	public int getID(){
		return ELEMENT_ID;
	}
	
	public Lava(){
		//sprites loaded here
		try {
			lavaTile = new Image("images/lava.png");
			lavaSound = new Sound("soundEffects/lavaSound.wav");
		} catch (SlickException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * One spreading step. The grid is scanned from the last column and bottom row backwards, and
	 * each newly filled cell gets the single lava instance passed in. Lava first falls into a
	 * tunnel cell below it. It spreads left and right only on the bottom row, or when the cell
	 * below is neither tunnel nor lava. All cells must be non-null.
	 */
	public void update(Elements[][] tileGrid, Lava lava, int XTILE, int YTILE) {
		int i, j;
		// Marks the cells just filled on the left; the scan reaches them next, and they must not
		// spread again this pass.
		boolean[][] filled = new boolean[XTILE][YTILE];
		for (i = XTILE - 1; i >= 0; i--) {
			for (j = YTILE - 1; j >= 0; j--) {
				if (tileGrid[i][j].getID() == ELEMENT_ID && !filled[i][j]) {
					if (j < YTILE - 1 && tileGrid[i][j+1].getID() == IS_TUNNEL) {
						// The cell below was already scanned, so it spreads only on the next call;
						// lava at (3,2) over tunnel at (3,3) descends one row per call.
						tileGrid[i][j + 1] = lava;
						lavaSound.play();
					}
					if (j == (YTILE - 1) ) {
							if (i < XTILE - 1	&& tileGrid[i+1][j].getID() == IS_TUNNEL) {
								// Column i+1 was already scanned this pass, so this cell needs no
								// mark.
								tileGrid[i + 1][j] = lava;
								lavaSound.play();
							}
							if (i > 0 && tileGrid[i-1][j].getID() == IS_TUNNEL) {
								tileGrid[i - 1][j] = lava;
								lavaSound.play();
								filled[i - 1][j] = true;
							}
					
					} else if (tileGrid[i][j+1].getID() != ELEMENT_ID) {
						if (i < XTILE - 1	&& tileGrid[i+1][j].getID() == IS_TUNNEL) {
							tileGrid[i + 1][j] = lava;
							lavaSound.play();
						}
						if (i > 0 && tileGrid[i-1][j].getID() == IS_TUNNEL) {
							tileGrid[i - 1][j] = lava;
							lavaSound.play();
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
		g.drawImage(lavaTile, x, y);
	}
}
