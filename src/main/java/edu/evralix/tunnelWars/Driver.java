package edu.evralix.tunnelWars;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.SlickException;

public class Driver {
	/**
	 * Set before start(), since MapLayout reads it when the board is first built.
	 */
	public static AppGameContainer app;

	/**
	 * Slick's start() runs the game loop until exit; a SlickException from opening the display is
	 * printed, not rethrown.
	 */
	public static void main(String[] args) {
		try {
			app = new AppGameContainer(new Game("Tunnel Wars"));
			app.setDisplayMode(800, 600, false);
			app.start();
		} catch (SlickException se) {
			se.printStackTrace();
		}
	}
}
