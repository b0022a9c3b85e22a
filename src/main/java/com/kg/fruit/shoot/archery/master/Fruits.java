/*
 * Fixed set of fruit kinds, each with a main texture, a sprite texture and a score value that
 * Fruit copies on creation. The textures load when the enum is first touched, so that must happen
 * after the graphics context exists.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.graphics.Texture;

public enum Fruits {

    APPLE(new Texture("apple.png"),new Texture("fruitssprite/applesprite.png"),15),
    CHERRY(new Texture("cherry.png"),new Texture("fruitssprite/cherrysprite.png"),20),
    ORANGE(new Texture("orange.png"),new Texture("fruitssprite/orangesprite.png"),10),
    WATERMELLON(new Texture("watermellon.png"),new Texture("fruitssprite/watermelonsprite.png"),10),
    LITCHI(new Texture("litchi.png"),new Texture("fruitssprite/litchisprite.png"),20),
    GRAPES(new Texture("grapes.png"),new Texture("fruitssprite/grapessprite.png"),15),
    NASPATI(new Texture("naspati.png"),new Texture("fruitssprite/naspatiprite.png"),15),
    LEMON(new Texture("lemon.png"),new Texture("fruitssprite/lemonsprite.png"),15);
    private Texture texture;
    int score;
    private Texture fruitsprite;

        Fruits(Texture texture,Texture fruitsprite,int score){
            this.texture=texture;
            // Only the main texture gets linear filtering; the sprite texture keeps its default
            // filter.
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            this.score = score;
            this.fruitsprite = fruitsprite;
        }
        public Texture getTexture(){
            return texture;
        }

        public Texture getfruitsprite(){
            return fruitsprite;
        }



}
