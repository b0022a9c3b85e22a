/*
 * An arrow-like projectile that starts just above the shared spine position, follows the same
 * ballistic step as Fruit with a fixed gravity of -25, and turns to face its direction of travel.
 * Each act step records the old position, advances, and takes the angle of the movement as its
 * rotation. Once it is past the right edge, or at or below y equal to 0, it switches the spine
 * animation, clears ScreenGamePlay.removebool and removes itself. A 5-unit circle near its tip is
 * its hit area.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Gravity extends Image {

    float x,y;
    float newangle;
    float boardX,boardY;
    float deltaTime,throwSpeed,throwAngle;
    float throwspeed;
    float ax,ay,endTime;
    float ballVx,ballVy;
    float throwTime;
    Circle circle;
    Vector2 temp,next;
    float speed,angle;
    public Gravity(Texture texture,float  throwspeed, float throwangle) {
        super(texture);
        circle = new Circle();
        temp = new Vector2();
        next = new Vector2();
        speed = 10;
        throwAngle = throwangle;
        this.throwspeed = throwspeed;
        // The texture is centred horizontally on the spine point and raised 38 units, and the int
        // cast drops any fraction.
        x =(int) (ScreenGamePlay.spinepos.x-texture.getWidth()/2);
        y =(int) (ScreenGamePlay.spinepos.y+38);
        temp.set(ScreenGamePlay.spinepos.x-texture.getWidth()/2,ScreenGamePlay.spinepos.y+38);
        next.set(ScreenGamePlay.spinepos.x-texture.getWidth()/2,ScreenGamePlay.spinepos.y+38);
        ax = 0;
        endTime = 20;
        ay = -25;
        throwTime = 0;
        setRotation(ScreenGamePlay.angle);
        ballVx = (float) (throwspeed* Math.cos(Math.toRadians(throwAngle)));
        ballVy = (float) (throwspeed* Math.sin(Math.toRadians(throwAngle)));
        circle.setRadius(5f);
        setOrigin(texture.getWidth()/2,texture.getHeight()/2);
        setPosition(x,y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (throwTime < endTime) {

            temp.set(x,y);
            throwTime += speed * delta;
            x += ballVx * speed * delta;
            y += ballVy * speed * delta;
            ballVx += ax * speed * delta;
            ballVy += ay * speed * delta;
            next.set(x,y);
            // next minus temp is the step taken this frame, so its angle in degrees matches the
            // flight direction; that is why temp is set before moving.
            angle = next.sub(temp).angle();
        }
        // Checked every frame, separately from the flight clock.
        if(x>GameClass.width || y<= 0){
            ScreenGamePlay.spineReader.setTimeScale(10);
            ScreenGamePlay.spineReader.setAnimation("third",false);
            ScreenGamePlay.removebool = false;
            this.remove();
        }
        setPosition(x, y);
        setRotation(angle);
        circleupdate();
    }

    private void circleupdate() {
        // The circle sits 0.4 of the width from the centre along the rotation: for width 50 at 0
        // degrees it is 20 units right of centre.
        float dx = getWidth()*0.4f*MathUtils.cosDeg(getRotation());
        float dy = getWidth()*0.4f*MathUtils.sinDeg(getRotation());
        circle.set(getX()+dx+getWidth()/2f,getY()+dy+getHeight()/2f,5);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
    }

    public Circle getCircle() {
        return circle;
    }


}
