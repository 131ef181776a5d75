/*
 * Slick StateBasedGame for Tunnel Wars whose initStatesList registers six screens; the first one
 * added, MainMenu, is where the game starts.
 */
package edu.evralix.tunnelWars;

import edu.evralix.tunnelWars.states.EndGameState;
import edu.evralix.tunnelWars.states.InGameState;
import edu.evralix.tunnelWars.states.MainMenu;
import edu.evralix.tunnelWars.states.PauseMenuState;
import edu.evralix.tunnelWars.states.PauseSettings;
import edu.evralix.tunnelWars.states.SettingsMenuState;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class Game extends StateBasedGame{

	public Game(String title){
		
		// The window title is fixed here; the title argument is not passed on.
		super("Tunnel Wars");
	}
	int x = 0;
	PauseMenuState menu = new PauseMenuState();
	SettingsMenuState sMenu = new SettingsMenuState();
	PauseSettings pauseSet = new PauseSettings();
	 public void initStatesList(GameContainer container) throws SlickException{
			
			// Order of addState matters only for the first entry, which Slick enters at startup.
			addState(new MainMenu());
			addState(new PauseMenuState());
			addState(new InGameState());
	    	addState(new SettingsMenuState());
	    	addState(new PauseSettings());
	    	addState(new EndGameState());
	 }

}
