package edu.evralix.tunnelWars.elementsPhysics;

import edu.evralix.tunnelWars.MapLayout;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

public class Tunnel extends Constants implements Elements{
	
	public static final int ELEMENT_ID = IS_TUNNEL;
	public int getID(){
		return ELEMENT_ID;
	}
	
	public void render(Graphics g,int column, int row, double sizeW, double sizeH) {
		//Clear all elements from the screen and redraw overwrite with black blank spaces
		g.setColor(Color.black);
		int x = MapLayout.getX(column,row);
		int y = MapLayout.getY(column,row);
		// Clears the cell by filling it with black at the size passed in, so the tunnel has no
		// image of its own.
		g.fillRect(x, y, (float)sizeW, (float)sizeH);
		
	}


}
