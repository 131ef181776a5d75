/*
 * Per-frame contract: update receives the frame's elapsed delta, render draws with Slick Graphics.
 */
package edu.evralix.slick.SPRITE.TESTING.NOT.GAME;

import org.newdawn.slick.Graphics;

public interface Sprite {
    void update(int delta);

    void render(Graphics g);
}
