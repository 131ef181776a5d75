package edu.evralix.tunnelWars.elementsPhysics;

//Manages the controls of the flow of water through the tunnel
public class Physics{

	static void updateW(int i, int j, Elements[][] tile, Water water)
	{
		// Fills the cell below with no bounds check, so j must be below the last row.
		tile[i][j+1] = water;
	}
}
