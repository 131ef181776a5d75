package edu.evralix.tunnelWars;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

public class Tile {
	
	//-- Type enum --//
	private enum Type{
		
		DIRT,
		NOT_DIRT
		
	}
	//-- Local instance variables --//
		private Type tileType = Type.DIRT;
		private float x;
		private float y;
		private float width;
		private float height;
		
		
	/**
	 * Constructor that sets parameters to local instance variables
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public Tile(float x, float y, float w, float h){
		
		// Position and size are in pixels and passed straight to fillRect.
		this.x = x;
		this.y = y;
		width = w;
		height = h;
		
	}
	
	/**
	 * Renders tiles depending on the given type using g.
	 * @param g
	 */
	public void render(Graphics g){
	
		//Fill the tile's rectangle in the colour of its type.
		switch(tileType){
		case DIRT:
			g.setColor(Color.gray);
			break;
		case NOT_DIRT:
			g.setColor(Color.black);
			break;
		default:
			break;
		}
		
		g.fillRect(x, y, width, height);
	}		
}
