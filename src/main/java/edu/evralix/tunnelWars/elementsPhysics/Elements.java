package edu.evralix.tunnelWars.elementsPhysics;

import org.newdawn.slick.Graphics;

//Elemental physics

public interface Elements {
	
	int getID();
	/**
	 * column and row are grid indices, and implementations turn them into pixels.
	 */
	void render(Graphics g, int column, int row, double sizeW, double sizeH);
}
