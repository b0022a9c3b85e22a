/*
 * Gives the arc position at time t from the caller's startVelocity and gravity, starting 39 units
 * above ScreenGamePlay.spinepos as read at construction.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.math.Vector2;

public class ProjectileEquation {
    public Vector2 startVelocity = new Vector2();
    public float gravity;

    public Vector2 startPoint;

    public ProjectileEquation() {
       startPoint= new Vector2();

        startPoint.x = ScreenGamePlay.spinepos.x;
        startPoint.y = ScreenGamePlay.spinepos.y + 39;

    }

    public float getX(float t) {

        return startVelocity.x * t + startPoint.x;
    }

    public float getY(float t) {
        // For gravity −10, vy 20 and t 2: −16 + 40 = 24 above the start.
        return gravity * 0.4f * t * t + startVelocity.y * t + startPoint.y;
    }

    public float getTForGivenX(float x)
    {
        return (x - startPoint.x) / startVelocity.x;
    }
}
