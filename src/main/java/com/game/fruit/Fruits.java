/*
 * Eight fruit kinds, each with a main texture, a sprite texture and a score value that Fruit
 * copies when it is built. The textures are created in the constant initializers, so every file
 * loads as soon as the enum is first used. That needs libGDX files and a graphics context to be
 * ready. The constructor sets linear filtering on the main texture.
 */
package com.game.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public enum Fruits {

    APPLE(new Texture(Gdx.files.internal("apple.png")),new Texture(Gdx.files.internal("fruitssprite/applesprite.png")),15),
    CHERRY(new Texture(Gdx.files.internal("cherry.png")),new Texture(Gdx.files.internal("fruitssprite/cherrysprite.png")),20),
    ORANGE(new Texture(Gdx.files.internal("orange.png")),new Texture(Gdx.files.internal("fruitssprite/orangesprite.png")),10),
    WATERMELLON(new Texture(Gdx.files.internal("watermellon.png")),new Texture(Gdx.files.internal("fruitssprite/watermelonsprite.png")),10),
    LITCHI(new Texture(Gdx.files.internal("litchi.png")),new Texture(Gdx.files.internal("fruitssprite/litchisprite.png")),20),
    GRAPES(new Texture(Gdx.files.internal("grapes.png")),new Texture(Gdx.files.internal("fruitssprite/grapessprite.png")),15),
    NASPATI(new Texture(Gdx.files.internal("naspati.png")),new Texture(Gdx.files.internal("fruitssprite/naspatiprite.png")),15),
    LEMON(new Texture(Gdx.files.internal("lemon.png")),new Texture(Gdx.files.internal("fruitssprite/lemonsprite.png")),15);

    private Texture texture;
    private Texture fruitsprite;
    /**
     * Package-private, so Fruit reads it directly rather than through a getter.
     */
    int score;
    Fruits(Texture texture,Texture fruitsprite,int score) {
        this.texture = texture;
        this.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.score=score;
        this.fruitsprite=fruitsprite;
    }

    public Texture getTexture() {
        return texture;
    }

    public Texture getfruitsprite() {
        return fruitsprite;
    }
}
