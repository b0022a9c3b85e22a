/*
 * Moves an image actor along a launched arc and removes it after a fixed span of scaled time. The
 * constructor splits the speed v along an 87° angle: for v = 100, ballVx ≈ 5.2 and ballVy ≈ 99.9.
 * Each act step advances time, position and velocity at three times the frame delta, with a
 * downward pull of 27 per scaled second. It also spins the image about its centre. A circle of
 * radius 25, centred on the image, follows it and is what getRectangle returns.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Power extends Image {
    float boardX, boardY;
    int id;
    float x, y;
    Fruits fruitype;
    float throwSpeed;
    float throwAngle;
    float throwspeed;
    float endTime;
    float ax, ay;
    float ballVx, ballVy;
    int angle;
    Circle circlefruit;
    private Rectangle rectobj;
    float newangle;
    float deltaTime,throwTime;
    public Power(Texture texture, int x, int y, float v, int width, int id) {
        super(texture);

        this.id = id;
        this.x = x;
        this.y = y;
        throwAngle=87f;
        throwspeed=130;
        endTime=15f;
        ax=0;
        ay=-27;
         throwTime=0f;
        ballVx = (float) (v * Math.cos(throwAngle * Math.PI / 180.0f));
        ballVy = (float) (v * Math.sin(throwAngle * Math.PI / 180.0f));
        rectobj = new Rectangle();
        rectobj.set(x, y, getWidth(), getHeight());
        setPosition(x, y);
        setOrigin(getWidth()/2,getHeight()/2);
        circlefruit = new Circle();
        circlefruit.setRadius(25);
        circlefruit.setPosition(x+getWidth()/2,y+getHeight()/2);
        setOrigin(getWidth()/2,getHeight()/2);

    }

    public Fruits getFruitype() {
        return fruitype;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // throwTime grows by 3·delta, so it reaches endTime 15 after 5 seconds, and the actor is
        // then removed from its stage.
        if(throwTime<endTime){
            throwTime+=delta*3;
            x += ballVx*3*delta;
            y += ballVy*3*delta;


            ballVx+=ax*3*delta;
            ballVy+=ay*3*delta;

            // Rotation steps 3° per frame, not per second, so the spin rate follows the frame
            // rate.
            angle+=3;
            if(angle>=360){
                angle=0;
            }
        }else {
            remove();
        }

        rectobj.setPosition(x,y);
        circlefruit.setPosition(x+getWidth()/2,y+getHeight()/2);
        setPosition(x, y);
        setRotation(angle);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }



    public Circle getRectangle() {
        return circlefruit;
    }
    public void collisiondetection() {
    }
}
