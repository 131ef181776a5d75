/*
 * Draws the pause overlay, a framed column of text labels, and maps clicks in that column to
 * actions by y band. Continue returns to the playing state, Options opens the pause settings
 * screen, and Quit sets a flag that the next render acts on by closing the container.
 */
package edu.evralix.tunnelWars.states;

import org.newdawn.slick.Font;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class PauseMenuState extends BasicGameState {
	
	private StateBasedGame game;
	private GameContainer container;
	private Font font;
	public static final int STATE_ID = 3;
	private int quitState=0, stateSelect = 0;
	
	
	public PauseMenuState() {
		
	}
	public int getID() {
		return STATE_ID;
	}
	
	public void init(GameContainer gc, StateBasedGame stateGame) {
		game = stateGame;
		// The AWT font and TrueTypeFont are built once, as each TrueTypeFont makes a new glyph
		// texture.
		java.awt.Font awtFont = new java.awt.Font("Arial", java.awt.Font.PLAIN, 30);
		this.font = new TrueTypeFont(awtFont, false);
	}
	@Override
	public void mousePressed(int button, int x, int y) {
		// Each button's band is checked on its own; the bands do not overlap.
		if (x > 200 && x < 450){
			// Bands by y: 95–130 continue, 131–200 options, 201–250, 251–300 and 301–361 set
			// stateSelect, 362–402 quit.
			if (y >=95 && y <= 130){
				game.enterState(InGameState.STATE_ID);
			}
			if (y >=131 && y <= 200){
				game.enterState(PauseSettings.STATE_ID);
			}
			if(y >=201 && y <= 250){
				stateSelect=3;
			}
			if(y >=251 && y <= 300){
				stateSelect=4;
			}
			if (y >=301 && y <= 361){
				stateSelect=5;
			}
			if (y >=362 && y <= 402){
				quitState = 1;
			}
		}
		stateSelect=-1;
	}
	
	public void update(GameContainer gc, StateBasedGame stateGame,int delta) throws SlickException{
		
	}

	public void render(GameContainer gc, StateBasedGame stateGame, Graphics g) throws SlickException {
		// The frame covers x 200–450 and y 80–410, the same x range that mousePressed tests.
		g.drawRect(200, 80, 250, 330);
		// The exit check comes before any text is drawn.
		if(quitState > 0){
			gc.exit();
		}
		g.setFont(font);
		g.drawString("CONTINUE",245,85);
		g.drawString("OPTIONS",250,140);
		g.drawString("HELP",280,195);
		g.drawString("LOAD",280,245);
		g.drawString("SAVE",280,300);
		g.drawString("QUIT", 280, 355);
	}
}
