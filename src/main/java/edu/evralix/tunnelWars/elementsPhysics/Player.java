/*
 * Holds one player's city state (position, health and image) along with move and bomb cooldown
 * counters, and draws the city labelled with the player ID and health.
 */
package edu.evralix.tunnelWars.elementsPhysics;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Player{

	//Static final ints
	public static int SET_ZERO_MOVES = 99;

	//images
	private Image city;

	//ints
	int player_ID;
	int cityHealth, cityX, cityY;
	int moves, bombCooldown = 0;

	public Player(int setID, String cityImageLoc){
		player_ID = setID;
		if(cityImageLoc != ""){
			// A load failure is swallowed and leaves city null.
			try {
				city = new Image(cityImageLoc);
			} catch (SlickException e) {}
		}
		bombCooldown = 0;
	}

	/**
	 * Returns whether the city survives; a value of zero or below yields false.
	 */
	public boolean setHealth(int newValue){
		cityHealth = newValue;
		if(cityHealth > 0)
			return true;
		else 
			return false;
	}

	public void setCity(int x, int y){
		cityX = x;
		cityY = y;
	}

	public void damage(int x){
		cityHealth -= x;
	}

	/**
	 * Adds to the cooldown rather than replacing it, so pass a negative value to count it down.
	 */
	public void setCooldown(int change){
		bombCooldown += change;
	}

	public int getCooldown(){
		return bombCooldown;
	}

	public int health(){
		return cityHealth;
	}

	/**
	 * Returns whether any moves remain; with 2 moves, changeMoves(-2) leaves 0 and returns false.
	 */
	public boolean changeMoves(int amount){

		if(amount == SET_ZERO_MOVES)
		{ moves = 0; }
		else
		{ moves += amount; }

		if(moves > 0)
			return true;
		else
			return false;
	}

	public int getMoves(){
		return moves;
	}

	public int getCityCX(){
		return cityX;
	}

	/**
	 * Reports the row above the stored city row.
	 */
	public int getCityCY(){
		return cityY - 1;
	}

	public void render(Graphics g){
		// The image, and the label on it, are offset one tile left and two tiles up. For example, a
		// city at (5,10) is drawn at (152,296).
		int x = (cityX-1)*Constants.TILE_WIDTH;
		int y = (cityY-2)*Constants.TILE_HEIGHT;
		g.drawImage(city, x, y);
		g.setColor(Color.white);
		g.drawString("Player " + player_ID + " " + cityHealth, x, y);
	}
}
