/*
 * Shows the music and sound-effect on/off options opened from the main menu, with a back button
 * that returns there. Clicks in the On or Off boxes store the choice for the highlight and pass it
 * to MainMenu, which switches the container's music or sound on for 0 and off for 1. render draws
 * a white outline around the selected option in each row, then the title, labels and buttons.
 */
package edu.evralix.tunnelWars.states;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class SettingsMenuState extends BasicGameState{
	
	public final static int STATE_ID = 4;
	public int getID(){
		return STATE_ID;
	}
	/**
	 * 0 selects On and 1 selects Off; each click hands the choice to MainMenu.
	 */
	private int musicOption = 0, sfxOption = 0;
	private Image musicImage, sfxImage, onButton, offButton, sfxOnButton, 
			sfxOffButton,settingsTitle, backButton;
	private StateBasedGame game;
	private Rectangle musicBoundBox;
	private MainMenu mainMenu;
	
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		game = sbg;
		// The state registered under MainMenu.STATE_ID must be a MainMenu for this cast to
		// succeed; every later click relies on this reference.
		mainMenu = (MainMenu) sbg.getState(MainMenu.STATE_ID);
		settingsTitle = new Image("images/SettingsTitle.jpg");
		backButton = new Image("images/backButton.jpg");
		musicImage = new Image("images/Music.jpg");
		sfxImage = new Image("images/SoundFX.jpg");
		onButton = new Image("images/On.jpg");
		offButton = new Image("images/Off.jpg");
		sfxOnButton = onButton;
		sfxOffButton = offButton;
	}
	@Override
	public void mousePressed(int button, int x, int y) {
		if (x >= 350 && x < 397){
			if (y >=150 && y <= 177){
				musicOption = 0;
				mainMenu.musicInt(musicOption);
			}
		}
		// The Off box spans x 420–488, so a click between 397 and 419 hits neither option.
		if (x >= 420 && x < 489){
			if (y >=150 && y <= 177){
				musicOption = 1;
				mainMenu.musicInt(musicOption);
			}
		}
		if (x >= 350 && x < 397){
			if (y >=200 && y <= 227){
				sfxOption = 0;
				mainMenu.soundfxInt(sfxOption);
			}
		}
		if (x >= 420 && x < 489){
			if (y >=200 && y <= 227){
				sfxOption = 1;
				mainMenu.soundfxInt(sfxOption);
			}
		}
		// The back box spans x 320–428 and y 400–431, around the button drawn at (320,400).
		if(x >= 320 && x <= 428){
			if(y >= 400 && y <= 431){
				game.enterState(MainMenu.STATE_ID);
			}
		}
		
		
	}
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
		
	}
	
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
		g.setColor(Color.white);
		if (musicOption == 0){
			musicBoundBox = new Rectangle(350,150,52,32);
			g.draw(musicBoundBox);
		}
		if (musicOption == 1){
			// The outline's corners sit at the same origins as the images, which are drawn
			// afterwards on top of it.
			musicBoundBox = new Rectangle(420,150,74,32);
			g.draw(musicBoundBox);
		}
		if (sfxOption == 0){
			musicBoundBox = new Rectangle(350,200,52,32);
			g.draw(musicBoundBox);
		}
		if (sfxOption == 1){
			musicBoundBox = new Rectangle(420,200,74,32);
			g.draw(musicBoundBox);
		}
		g.drawImage(settingsTitle, 260, 20);
		g.drawImage(musicImage, 100, 150);
		g.drawImage(sfxImage, 100, 200);
		g.drawImage(onButton, 350, 150);
		g.drawImage(offButton, 420, 150);
		g.drawImage(sfxOnButton, 350, 200);
		g.drawImage(sfxOffButton, 420, 200);
		g.drawImage(backButton, 320, 400);
	}


}
