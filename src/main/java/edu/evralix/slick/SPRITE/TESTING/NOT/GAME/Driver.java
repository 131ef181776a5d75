/*
 * Entry point that wraps TheGame in a Slick AppGameContainer and starts it, printing the stack
 * trace of any SlickException raised.
 */
package edu.evralix.slick.SPRITE.TESTING.NOT.GAME;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.SlickException;

public class Driver {
    public static void main(String[] args) {
        try {
            AppGameContainer app = new AppGameContainer(new TheGame());
            app.start();
        } catch (SlickException se) {
            se.printStackTrace();
        }
    }
}
