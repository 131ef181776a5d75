/*
 * Runs the playing screen by handing drawing, per-frame updates and key input to a MapLayout built
 * with a reference back to this state. Background music is looped whenever it is found stopped,
 * and it is stopped when play leaves for the pause menu or the end screen. gameOver moves to the
 * end screen and replaces the map with a fresh one, so the next game starts on a new board.
 */
package edu.evralix.tunnelWars.states;

import edu.evralix.tunnelWars.MapLayout;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class InGameState extends BasicGameState {
	
	private Image background;
	public final static int STATE_ID = 2;
	private StateBasedGame game;
	private MapLayout mapLayout;
	private Music backgroundMusic;

	
	public int getID(){
		return STATE_ID;
	}
	
	private void playMusic(){
		backgroundMusic.loop();
	}
	
	public void init(GameContainer gc, StateBasedGame stateGame) throws SlickException {
		mapLayout = new MapLayout(this);
		backgroundMusic = new Music("music/stageTheme.wav");
		game = stateGame;
	}
	
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
		mapLayout.render(g);
	}
	
	public void setPlayer() {
		
	}
	
	
	@Override
	public void keyPressed(int key,char c){
		
		// Escape pauses; the key is still passed to the map afterwards.
		if (key == Input.KEY_ESCAPE){
			game.enterState(PauseMenuState.STATE_ID);
			backgroundMusic.stop();
		}
		try {
			// Errors from the map's handling of a key are printed, and key handling carries on.
			mapLayout.input(key);
		} catch (SlickException e) {
			e.printStackTrace();
		}
		
	}
	public void gameOver(int winnerId) throws SlickException {
		game.enterState(EndGameState.STATE_ID);
		backgroundMusic.stop();
		try{
			// If building the new map fails, the finished map is kept.
			mapLayout = new MapLayout(this);
			}
		catch (SlickException e){
			
		}
		
	}

	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
		
		if(!backgroundMusic.playing()){
			playMusic();
		}
		
		// Any exception from the map update is swallowed, so the frame still reaches the second
		// music check; a stop during the map update is undone in the same frame.
		try {
			mapLayout.update();
		} 
		catch (Exception e) {
			
		}
		
		if(!backgroundMusic.playing()){
			playMusic();
		}
		
	
	}

}
