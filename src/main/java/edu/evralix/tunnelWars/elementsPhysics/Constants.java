package edu.evralix.tunnelWars.elementsPhysics;

/**
 * The tile type ids here match each element's ELEMENT_ID, and grid checks compare getID() against
 * them.
 */
public class Constants {

	// A CONSTANTS CLASS DOESNT REALLY NEED A CONSTRUCTOR

	//elemental collisions
	public static final int IS_TUNNEL = 0;
	public static final int IS_WATER = 1;
	public static final int IS_LAVA = 2;
	public static final int IS_ROCK = 3;
	public static final int IS_HARDROCK = 4;
	public static final int IS_CITY = 5;
	//Tile Dimensions
	public static final int TILE_WIDTH = 38;
	public static final int TILE_HEIGHT = 37;

}
