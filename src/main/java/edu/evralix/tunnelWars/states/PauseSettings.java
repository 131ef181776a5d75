/*
 * Shows the music and sound-effect on/off options reached from the pause menu, and returns to the
 * pause menu through its back button. Each click records the choice here for the highlight and
 * forwards it to MainMenu, whose musicInt and soundfxInt set the container's music and sound
 * switches. render outlines the selected On or Off image in each row.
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
import org.newdawn.slick.state.transition.Transition;

public class PauseSettings extends BasicGameState{
	
	public final static int STATE_ID = 5;
	public int getID(){
		return STATE_ID;
	}
	private int musicOption = 0, sfxOption = 0, back = 0;
	private Image musicImage, sfxImage, onButton, offButton, sfxOnButton, 
			sfxOffButton,settingsTitle, backButton;
	private Transition transition;
	private StateBasedGame game;
	private Rectangle musicBoundBox;
	private MainMenu mainMenu;
	
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		game = sbg;
		// Needs a MainMenu registered in the same game under MainMenu.STATE_ID; the cast fails if
		// another state holds that ID.
		mainMenu = (MainMenu) sbg.getState(MainMenu.STATE_ID);
		settingsTitle = new Image("images/SettingsTitle.jpg");
		backButton = new Image("images/backButton.jpg");
		musicImage = new Image("images/Music.jpg");
		sfxImage = new Image("images/SoundFX.jpg");
		onButton = new Image("images/On.jpg");
		offButton = new Image("images/Off.jpg");
		// Both rows draw the same On and Off images.
		sfxOnButton = onButton;
		sfxOffButton = offButton;
	}
	@Override
	public void mousePressed(int button, int x, int y) {
		// On spans x 350–396 and Off x 420–488; the music row is y 150–177 and the sound row y
		// 200–227.
		if (x >= 350 && x < 397){
			if (y >=150 && y <= 177){
				musicOption = 0;
				mainMenu.musicInt(musicOption);
			}
		}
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
		// The back box matches the button drawn at (260,400) and leads to the pause menu, not the
		// main menu.
		if(x >= 260 && x <= 368){
			if(y >= 400 && y <= 431){
				game.enterState(PauseMenuState.STATE_ID);
			}
		}
		
		
	}
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
		
	}
	
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
		g.setColor(Color.white);
		// The options start at 0 and change only through clicks on this screen, so the outline
		// reflects choices made here.
		if (musicOption == 0){
			musicBoundBox = new Rectangle(350,150,52,32);
			g.draw(musicBoundBox);
		}
		if (musicOption == 1){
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
		g.drawImage(settingsTitle, 200, 20);
		g.drawImage(musicImage, 100, 150);
		g.drawImage(sfxImage, 100, 200);
		g.drawImage(onButton, 350, 150);
		g.drawImage(offButton, 420, 150);
		g.drawImage(sfxOnButton, 350, 200);
		g.drawImage(sfxOffButton, 420, 200);
		g.drawImage(backButton, 260, 400);
	}


}
