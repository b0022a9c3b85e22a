package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

/**
 * Wraps a libGDX ParticleEffect. path is the effect file and imagesDir is the images directory,
 * both internal files.
 */
public class ParticleEffects {
    public ParticleEffect particleEffect;
    private Matrix4 matrix;

    public ParticleEffects(String path, String imagesDir) {
        matrix = new Matrix4();
        particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal(path), Gdx.files.internal(imagesDir));
    }

    public void setPosition(float x, float y) {

        particleEffect.setPosition(x, y);
    }

    public void start() {
        particleEffect.start();
    }

    public void draw(SpriteBatch spriteBatch, float delta) {
        // The batch transform is set to this effect's matrix, identity unless rotateBy turned it.
        // It stays set on the batch after this call.
        spriteBatch.setTransformMatrix(matrix);
        particleEffect.draw(spriteBatch, delta);
    }

    public boolean isComplete() {
        return particleEffect.isComplete();

    }

    // the argument is ignored; the effect is always scaled by half
    public void scale(float v) {
        particleEffect.scaleEffect(0.5f);
    }

    public void rotateBy(float degrees) {
        matrix.rotate(0f, 0f, 1f, degrees);
    }
}
