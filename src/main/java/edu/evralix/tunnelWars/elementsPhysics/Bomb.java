/*
 * Models a timed bomb on the grid. Each update call counts its turn fuse down, and render picks
 * the idle, armed or explosion animation from the count that remains. The explosion then runs on a
 * countdown of render frames, not turns, so render must keep being called after update reports
 * detonation for the blast to finish and vanish.
 */
package edu.evralix.tunnelWars.elementsPhysics;

import edu.evralix.tunnelWars.MapLayout;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

public class Bomb extends Constants{
	
	//holds all the locations relative to the Tunnel Path
	private static final int DELAY_CONSTANT = 510;

	private int locX = 0;
	private int locY = 0;
	private int explosionDelay;
	private int turns = 0;
	private Animation bombIdle;
	private SpriteSheet bombIdleImage;
	private Animation bombActive;
	private SpriteSheet bombActiveImage;
	private Animation bombExplode;
	private SpriteSheet bombExplodeImage;
	
	public Bomb(int x, int y, int detonateTurns){
		try {
			bombIdleImage = new SpriteSheet("sprites/bombIdle.png",TILE_WIDTH,TILE_HEIGHT);
			bombActiveImage = new SpriteSheet("sprites/bombReady.png",TILE_WIDTH,TILE_HEIGHT);
			// Explosion frames are three tiles square, so render shifts them one tile up and left
			// to centre the blast on the bomb's tile.
			bombExplodeImage = new SpriteSheet ("sprites/explosion.PNG",TILE_WIDTH*3,TILE_HEIGHT*3);
			bombIdle = new Animation();
			bombActive = new Animation();
			bombExplode = new Animation();
			for (int i = 0; i < 5; i++){
				bombIdle.addFrame(bombIdleImage.getSprite(i, 0), 125);
			}
			for (int i = 0; i < 5; i++){
				bombActive.addFrame(bombActiveImage.getSprite(i, 0), 90);
			}
			for(int i = 0; i < 3; i++){
				bombExplode.addFrame(bombExplodeImage.getSprite(i, 0), 250);
			}
		} catch (SlickException e) {
			e.printStackTrace();
		}
		//set values based on playerControl turn
		this.locX = x;
		this.locY = y;
		this.turns = detonateTurns;
	}
	/**
	 * Returns true only on the call that brings turns to exactly zero, so a fuse of 3 gives false,
	 * false, true. A starting count of zero or less goes negative and never reports.
	 */
	public boolean update(){
		turns--;
		if (turns == 0){
			explosionDelay = DELAY_CONSTANT;
			return true;
		} 
		return false;
	}
	public int getX(){
		return locX;
	}
	public int getY(){
		return locY;
	}
	public void render(Graphics g, double sizeW, double sizeH){
		g.setColor(Color.green);
		int tempX = MapLayout.getX(locX, locY);
		int tempY = MapLayout.getY(locX, locY);
		if (turns == 1){
			g.drawAnimation(bombActive, tempX, tempY);
		}
		else if(turns == 0){
			if(explosionDelay == DELAY_CONSTANT){
				//PlaySound here
			}
			g.drawAnimation(bombExplode, tempX - TILE_WIDTH, tempY - TILE_HEIGHT);
			explosionDelay--;
			if(explosionDelay == 1){
				turns--;
			}
		}
		else if(turns > 1){
			g.drawAnimation(bombIdle, tempX, tempY);
		}
	}
	
}
