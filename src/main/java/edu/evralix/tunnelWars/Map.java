package edu.evralix.tunnelWars;

import java.util.ArrayList;
import java.util.Collection;

import org.newdawn.slick.Graphics;

public class Map {
	
	private Collection<Tile> tiles = new ArrayList<Tile>();
		
	public void render(Graphics g){
		
		for(Tile t : tiles){
			
			t.render(g);
		}
	}
	/**
	 * Find the tile on the map that carries the provided x and y values.
	 * @param x The x value of the point used for search
	 * @param y The y value of the point used for search
	 * @return The found Tile or null if no Tile carries the provided point.
	 */
	public Tile getTileAt(float x, float y){
		
		return null;
	}

}
