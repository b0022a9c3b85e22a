package com.game.fruit;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * the constructor of this class takes a texture array, the center position,
 * the width and height, a name, the frame rate and whether the animation loops.
 * <p>
 * this class is use to create animation by texture by the help of texture passes to
 * constructor of this class.
 */

public class SpriteActor extends Image {
    public Animation<TextureRegion> animation;
    float frameSpeed;
    boolean loopvar;
    public float elapsedTime;

    /**
     * texReg must not be empty, because its first frame is the starting image. x and y are the
     * centre.
     */
    public SpriteActor(TextureRegion[] texReg, float x, float y, float width, float height, String name, float frate, boolean loopVar) {
        super(texReg[0]);
        frameSpeed = frate;
        loopvar = loopVar;
        setName(name);
        // Each frame lasts 1 / frate seconds. For example, a frate of 10 gives 0.1 s per frame.
        animation = new Animation(1 / frameSpeed, texReg);
        setWidth(width);
        setHeight(height);
        // Turns the centre into the bottom-left corner. For example, x = 100 with width 40 gives
        // 80.
        setPosition(x - getWidth() / 2, y - getHeight() / 2);
    }

    public void setFlip(boolean flip, boolean flip2) {
        // Flips the regions in place, so anything sharing them is flipped too. Calling it twice
        // with true flips them back.
        for (TextureRegion region : animation.getKeyFrames()) {
            region.flip(flip, flip2);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsedTime += delta;
        // The drawable is replaced every frame with the key frame for the time elapsed so far.
        setDrawable(new TextureRegionDrawable(animation.getKeyFrame(elapsedTime, loopvar)));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public boolean isFinish() {
        boolean isEnd = false;
        // When the animation is done, the clock is reset and the actor leaves its parent. The call
        // that ends it returns true, and later calls see time 0.
        if (animation.isAnimationFinished(elapsedTime)) {
            isEnd = true;
            reset();
            remove();
        }
        return isEnd;
    }

    private void reset() {
        elapsedTime = 0f;
    }
}
