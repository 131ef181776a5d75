package edu.evralix.tunnelWars.elementsPhysics;

import org.newdawn.slick.Graphics;

//Elemental physics

public interface Elements {
	
	int getID();
	/**
	 * z and r are grid column and row, and implementations turn them into pixels.
	 */
	void render(Graphics g, int z, int r, double sizeW, double sizeH);
}
