/*
 * An Image that plays a frame animation, swapping its drawable for the frame at the accumulated
 * time on every act and removing itself when polled after the animation ends.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SpriteActor extends Image {
    public Animation<TextureRegion> animation;
    public float elapsedTime;
    float frameSpeed;
    boolean loopvar;

    public SpriteActor(final TextureRegion[] keyFrames, float posX, float posY, float width, float height, String name, float framespeed, boolean loop) {
        super(keyFrames[0]);
        frameSpeed = framespeed;
        loopvar = loop;
        setName(name);
        // framespeed is frames per second: 10 gives 0.1 s per frame.
        animation = new Animation<>(1f / (framespeed), keyFrames);
        setWidth(width);
        setHeight(height);
        // Centres the actor on posX, posY: posX 100 with width 40 gives x 80.
        setPosition(posX - getWidth() / 2, posY - getHeight() / 2);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsedTime += delta;
        setDrawable(new TextureRegionDrawable(animation.getKeyFrame(elapsedTime, loopvar)));
    }

    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public boolean isFinish() {
        // Callers poll this; once elapsed time passes the last frame, the timer resets and the
        // actor leaves its parent.
        if (animation.isAnimationFinished(elapsedTime)) {
            reset();
            remove();
            return true;
        }
        return false;
    }

    private void reset() {
        elapsedTime = 0;
    }

    public void setFlip(boolean v, boolean b) {
    }
}
