/*
 * Shows the end-of-game screen: a congratulations picture, a line naming the winner and a return
 * button, with a fanfare played on entry. The winner is a static field set through setWinner
 * before this state is entered, and a click inside the button's box switches back to the main
 * menu.
 */
package edu.evralix.tunnelWars.states;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class EndGameState extends BasicGameState {
	
	StateBasedGame game;
	/**
	 * Static, so it can be set without a reference to the state instance; it reads 0 until
	 * setWinner is first called.
	 */
	static int winner;
	private Sound fanfareSound;
	private Image mainMenuButton;
	private Image congratsPic;
	public final static int STATE_ID = 6;
	
	public EndGameState (){
	}
	
	public static void setWinner(int playerNumber) {
		winner = playerNumber;
	}
	
	public int getID(){
		return STATE_ID;
	}

	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		game = sbg;
		congratsPic = new Image("images/congrats.jpg");
		fanfareSound = new Sound("soundEffects/fanfare.wav");
		mainMenuButton = new Image("images/MainMenuReturn.jpg");
	}

	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
		g.drawImage(congratsPic,140,50);
		g.drawString("Congratulations!! Player "+winner+" has won ",285, 200);
		g.drawImage(mainMenuButton, 300, 350);
		
	}
	

	/**
	 * The fanfare plays once each time the screen is entered.
	 */
	@Override
	public void enter(GameContainer gc, StateBasedGame sbg) {
		fanfareSound.play();
	}

	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
		
	}
	
	@Override
	public void mousePressed(int button, int x, int y) {
		// The box spans x 301–475 and y 351–374, starting at the (300,350) corner where render
		// draws the button.
		if (x > 300 && x < 476){
			if (y >350 && y < 375){
				game.enterState(MainMenu.STATE_ID);
			}
		}
	}

}
