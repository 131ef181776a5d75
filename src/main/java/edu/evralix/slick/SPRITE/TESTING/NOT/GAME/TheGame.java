/*
 * Minimal Slick BasicGame that owns one Homer and forwards each frame's update delta and render
 * call to it.
 */
package edu.evralix.slick.SPRITE.TESTING.NOT.GAME;

import org.newdawn.slick.BasicGame;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

public class TheGame extends BasicGame {
    private Homer homer;

    public TheGame() {
        super("Assignment 1 Sample Solution");
    }

    @Override
    public void init(GameContainer container) throws SlickException {
        // Built in init because its constructor loads images; update and render need init to have
        // run first.
        homer = new Homer();
    }

    @Override
    public void update(GameContainer container, int delta) throws SlickException {
        homer.update(delta);
    }

    @Override
    public void render(GameContainer container, Graphics g) throws SlickException {
        homer.render(g);
    }
}
