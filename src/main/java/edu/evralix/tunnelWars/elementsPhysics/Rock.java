/*
 * Draws plain rock tiles, the cell type a tunneler can dig into while it has moves.
 */
package edu.evralix.tunnelWars.elementsPhysics;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Rock extends Constants implements Elements{
	
	private Image tile;

	public static final int ELEMENT_ID = IS_ROCK;
	public int getID(){
		return ELEMENT_ID;
	}
	
	/**
	 * Unlike the other tile types, a failure to load the image propagates to the caller.
	 */
	public Rock() throws SlickException{
		this.tile = new Image("sprites/tile.png");
	}
	public void render(Graphics g, int column, int row, double sizeW, double sizeH) {
		// Pixels come from plain multiplication by the tile size, not from MapLayout.
		int x = column * TILE_WIDTH;
		int y = row * TILE_HEIGHT;
		g.drawImage(tile, x, y);
	}

}
