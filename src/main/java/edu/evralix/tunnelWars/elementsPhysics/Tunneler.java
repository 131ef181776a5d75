package edu.evralix.tunnelWars.elementsPhysics;

import edu.evralix.tunnelWars.MapLayout;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

public class Tunneler extends Constants{

	Tunnel tunnel = new Tunnel();
	
	//Entities relative location, set firmly on 38x37 grid
	public boolean isAlive, isInvincible;
	public float moveConstant = 16;
	public int tempX, tempY, x, y;
	public float animateX, animateY;
	public boolean isMoving;
	public int baseX, baseY;
	private Animation tunnelerTest;
	private SpriteSheet image;
	
	public Tunneler(int newX, int newY, String spriteImage) 
	{
		
		//set all locations on the AI
		x = newX;
		y = newY;
		isAlive = true;
		// Starts invincible, so the first touch of water or lava wastes a move instead of killing
		// it.
		isInvincible = true;
		try {
			image = new SpriteSheet(spriteImage, TILE_WIDTH+15,TILE_HEIGHT+13);
			tunnelerTest = new Animation();
			//5 frames for the animation and length of time it takes to execute
			for (int i = 0; i < 5; i++){
			tunnelerTest.addFrame(image.getSprite(i, 0), 125);
			}
		} catch (SlickException e) {
			e.printStackTrace();
		}
		
		animateX = 0;
		animateY = 0;
		isMoving = false;
	}

	public void setMotion(int cX, int cY){
		//animate
		isMoving = true;
		// The offset starts one whole move behind the new cell, and update shrinks it toward zero
		// to slide the sprite.
		animateX = -1 * (cX * TILE_WIDTH);
		animateY = -1 * (cY * TILE_HEIGHT);
	}
	
	//This will allow the tunneler to move and graph new walls, or die if moving into water
	public boolean move(Elements[][] tileGrid, int changeX, int changeY, int XTILES, int YTILES, boolean hasMoves){
		
		// New moves are refused while the slide animation is still running.
		if(isMoving) return false;
		// if move is invalid do nothing
		if (x+changeX < 0 || x+changeX >= XTILES || y+changeY < 0 || y+changeY >= YTILES || !(isAlive))
		{ 
		}
		// if contact with water take damage or kill
		else if (tileGrid[x+changeX][y+changeY].getID() == IS_WATER || tileGrid[x+changeX][y+changeY].getID() == IS_LAVA)
		{ 
			if(!isInvincible){kill();}
			// Invincibility is lost after any move attempt, whether it succeeds or not.
			isInvincible = false;
			return false;
		} // if contact with tunnel move into it
		else if (tileGrid[x+changeX][y+changeY].getID() == IS_TUNNEL)
		{
			x += changeX;
			y += changeY;
			isInvincible = false;
			setMotion(changeX, changeY);
			return false;
		} // if contact with rock move if moves allow
		else if(tileGrid[x+changeX][y+changeY].getID() == IS_ROCK && hasMoves)
		{
			x += changeX;
			y += changeY;
			isInvincible = false;
			setMotion(changeX, changeY);
			// Only digging through rock returns true, so the caller charges a move for rock and
			// not for tunnel.
			return true;
		}
		else if(!hasMoves)
		{
			System.out.print("Player is out of moves.");
		}
		isInvincible = false;
		return false;
	}
	
	public void kill()
	{
		isAlive = false;
		// A dead tunneler is parked at cell (0,0).
		x = y = 0;
	}
	
	public int getX()
	{
		return x;
	}
	public int getY()
	{
		return y;
	}
	public boolean alive() { return isAlive; }
	public void update() throws Exception {
		if(isMoving){
			// Each frame moves the offset by 16/38 of a unit horizontally or 16/37 vertically.
			if(animateX < 0){ animateX += moveConstant/TILE_WIDTH;}
			if(animateX > 0){ animateX -= moveConstant/TILE_WIDTH;}
			if(animateY < 0){ animateY += moveConstant/TILE_HEIGHT;}
			if(animateY > 0){ animateY -= moveConstant/TILE_HEIGHT;}
			// Any offset within 5 of zero snaps to zero, which ends the slide.
			if(animateX < 5 && animateX > -5) {animateX = 0;}
			if(animateY < 5 && animateY > -5) {animateY = 0;}
		}
		if(animateX == 0 && animateY == 0) {isMoving = false;}
	}
	
	public void render(Graphics g, double sizeW, double sizeH){
		// Drawing continues while moving, so a tunneler killed mid-slide still finishes its slide.
		if (isAlive || isMoving){
		g.setColor(Color.green);
		tempX = MapLayout.getX(x, y); 
		tempY = MapLayout.getY(x, y);
		g.drawAnimation(tunnelerTest, tempX+animateX, tempY+animateY);
		}
	}
}
