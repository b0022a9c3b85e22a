package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * The camera every screen's stages draw through: the 800x480 world of GameClass.width and
 * GameClass.height, origin at the bottom left.
 */
public class Cam {
    public OrthographicCamera camera;

    public Cam() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, GameClass.width, GameClass.height);
    }
}
