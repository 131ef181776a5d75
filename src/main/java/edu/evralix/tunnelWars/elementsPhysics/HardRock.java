/*
 * Draws hard rock tiles, the grid cell type whose ID is IS_HARDROCK.
 */
package edu.evralix.tunnelWars.elementsPhysics;

import edu.evralix.tunnelWars.MapLayout;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class HardRock extends Constants implements Elements {

	private Image rockTile;

	public static final int ELEMENT_ID = IS_HARDROCK;
	public int getID(){
		return ELEMENT_ID;
	}
	
	public HardRock(){
		try {
			// If loading fails, the trace is printed and rockTile stays null.
			rockTile = new Image("images/rockTile.png");
		} catch (SlickException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Converts grid indices to pixels through MapLayout and ignores the size arguments.
	 */
	public void render(Graphics g, int column, int row, double sizeW, double sizeH) {
		int x = MapLayout.getX(column,row);
		int y = MapLayout.getY(column,row);
		g.drawImage(rockTile, x, y);
	}
}
