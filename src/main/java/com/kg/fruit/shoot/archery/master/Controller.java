/*
 * Holds launch power and angle, starting at 60 and 45.
 */
package com.kg.fruit.shoot.archery.master;

public class Controller {

    public float power = 60;
    public float angle = 45;

    public Controller() {
    }
}
