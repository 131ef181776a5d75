/*
 * Sprite test that builds two looping Slick animations from row 0 of two sprite sheets and draws
 * them, with a static tile image, at fixed screen positions; update changes no state.
 */
package edu.evralix.slick.SPRITE.TESTING.NOT.GAME;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

public class Homer implements Sprite {
    private SpriteSheet spritesheet;
    private final int FRAMES = 8;
    private final int FRAME_STEP_MS = 100;
    private int currentFrame = 0;
    private int accumulatedDeltaMS = 0;

    private Animation homerAnim;
    private Animation homerAnim2;
    private Image test = new Image("sprites/tile.png");

    public Homer() throws SlickException {
        SpriteSheet image = new SpriteSheet("sprites/tunnelingTestLtoR.png", 39, 38);
        homerAnim = new Animation();
        for (int i = 0; i < 6; i++) {
            // Six 39 by 38 pixel cells at 125 ms each give a 750 ms cycle; the second strip's 55
            // by 50 cells at 75 ms give 450 ms.
            homerAnim.addFrame(image.getSprite(i, 0), 125);
        }

        SpriteSheet image2 = new SpriteSheet("sprites/tunnelTest2.png", 55, 50);
        homerAnim2 = new Animation();
        for (int i = 0; i < 6; i++) {
            homerAnim2.addFrame(image2.getSprite(i, 0), 75);
        }

    }

    @Override
    public void render(Graphics g) {
        g.drawImage(test, 200, 200);
        g.drawAnimation(homerAnim, 54, 49);
        g.drawAnimation(homerAnim2, 150, 100);

    }


    @Override
    public void update(int delta) {
    	delta = 10;

    }
}
