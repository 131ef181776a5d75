/*
 * Runs the title screen: three buttons for a new game, options and exit, with hover highlighting,
 * sounds and looping intro music. It also holds the game-wide music and sound-effect switches,
 * which the settings screens change through musicInt and soundfxInt; these store a 0/1 state and
 * turn the container's music or sound on for 0. Mouse moves set buttonState, which render reads to
 * draw the highlighted image, and an exit click only sets quitState, so the next render closes the
 * container.
 */
package edu.evralix.tunnelWars.states;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class MainMenu extends BasicGameState {
	
	public final static int STATE_ID = 1;
	private Image background, newGameButton, optionsButton, 
		exitButton, newGameMousedButton, optionsMousedButton, exitMousedButton;
	private Sound mouseOverSound, mouseClickSound;
	private Music backgroundMusic, realBackgroundMusic;
	private StateBasedGame game;
	private SettingsMenuState settingsMenu;
	/**
	 * buttonState is 0 for no button and 1–3 for new game, options and exit; quitState becomes 1
	 * on an exit click; soundfxState and musicState are 0 for on and 1 for off.
	 */
	private int buttonState = 0, quitState=0, soundfxState=0,musicState=0;
	
	
	public int getID(){
		return STATE_ID;
	}
	
	public void init(GameContainer gc, StateBasedGame stateGame) throws SlickException {
		game = stateGame;
		background = new Image("images/TunnelMain.jpg");
		newGameButton = new Image("images/NewGame.jpg");
		newGameMousedButton = new Image("images/NewGameMouse.jpg");
		optionsButton = new Image("images/Options.jpg");
		optionsMousedButton = new Image("images/OptionsMouse.jpg");
		exitButton = new Image("images/Exit.jpg");
		exitMousedButton = new Image("images/ExitMouse.jpg");
		mouseOverSound = new Sound("soundEffects/buttonOver.wav");
		mouseClickSound = new Sound("soundEffects/buttonClick.WAV");
	    backgroundMusic = new Music("music/introTheme.wav");
		if(musicState==0)
		playMusic();

	}
	public void playMusic(){
		backgroundMusic.loop();
	}
	
	public void update(GameContainer gc, StateBasedGame stateGame,int delta) throws SlickException {
		// Restarts the intro music after returning from a state that stopped it, unless music is
		// switched off.
		if(!backgroundMusic.playing() && musicState==0){
			playMusic();
		}
	}
	
	@Override
	public void mousePressed(int button, int x, int y) {
		// All three buttons share the x range 311–491 and differ only in their y bands.
		if (x > 310 && x < 492){
			if (y >=210 && y <= 236){
				if(soundfxState==0){
					game.enterState(InGameState.STATE_ID);
					mouseClickSound.play();
				}else{
					game.enterState(InGameState.STATE_ID);
				}
				buttonState = 0;
				// Leaving the menu stops the intro music; update loops it again on return.
				backgroundMusic.stop();
			}
			if (y >=280 && y <= 306){
				if(soundfxState==0){
					game.enterState(SettingsMenuState.STATE_ID);
					mouseClickSound.play();
				}else{
					game.enterState(SettingsMenuState.STATE_ID);
				}
				buttonState = 0;
				backgroundMusic.stop();
			}
			if (y >=350 && y <= 386){
				quitState = 1;
			}
		}
	}
	public void mouseReleased(int button, int x, int y){
		buttonState = 0;
	}
	public int musicInt(int value){
		// Any value other than 0 counts as off, so 2 gives the same result as 1.
		if(value==0){
			musicPlaying(0);
			return 0;
		}else{
			musicPlaying(1);
			return 1;
		}
	}
	public void musicPlaying(int value){
		if(value==0){
			musicState = 0;
		}else{
			musicState = 1;
		}
		// The container's switch governs every Music in the game, menus and board alike.
		game.getContainer().setMusicOn(musicState==0);
	}
	public int soundfxInt(int value){
		if(value==0){
			soundfxPlaying(0);
			return 0;
		}else{
			soundfxPlaying(1);
			return 1;
		}
	}
	public void soundfxPlaying(int value){
		if(value==0){
			soundfxState=0;
		}else{
			soundfxState=1;
		}
		game.getContainer().setSoundOn(soundfxState==0);
	}
	public void mouseMoved(int oldx, int oldy, int newx, int newy) {
		int lastButtonState = buttonState;
		if (newx > 310 && newx < 492){
			if (newy >=210 && newy <= 236){
				buttonState = 1;
			}
			if (newy >=280 && newy <= 306){
				buttonState = 2;
			}
			// The gap checks run after the button checks, so a y on a shared edge, such as 210 or
			// 236, ends as 0.
			if (newy >=350 && newy <= 386){
				buttonState = 3;
			}
			if(newy >=0 && newy <= 210){
				buttonState = 0;
			}
			if(newy >=236 && newy <= 280){
				buttonState = 0;
			}
			if(newy >=306 && newy <= 350){
				buttonState = 0;
			}
			if(newy >=386 && newy <= 800){
				buttonState = 0;
			}
		}
		if (newx > 0 && newx < 310){
			buttonState = 0;
		}
		if (newx > 492 && newx < 800){
			buttonState = 0;
		}
		// The hover sound plays once, on entering a button.
		if(soundfxState==0){
			// Example: moving from y 220 to y 290 at x 400 changes buttonState from 1 to 2, so the
			// sound plays once; further moves within that band leave it at 2 and stay silent.
			if (buttonState >= 1 && buttonState != lastButtonState){
				mouseOverSound.play();
			}
		}
	}
	
	public void render(GameContainer gc, StateBasedGame stateGame, Graphics g) throws SlickException {
		g.drawImage(background, 80, 40);
		g.drawImage(newGameButton, 310, 210);
		g.drawImage(optionsButton, 330, 280);
		g.drawImage(exitButton, 360, 350);
		if (buttonState == 1){
			g.drawImage(newGameMousedButton, 310, 210);
		}
		if (buttonState == 2){
			g.drawImage(optionsMousedButton, 330, 280);
		}
		if (buttonState == 3){
			g.drawImage(exitMousedButton, 360, 350);
		}
		if (quitState == 1){
			gc.exit();
		}
	}

}
