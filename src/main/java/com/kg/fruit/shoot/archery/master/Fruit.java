/*
 * A fruit actor that flies along a ballistic path and spins, keeping a rectangle and a 27-unit
 * circle in step with its position for hit tests. The constructor splits the launch speed into x
 * and y velocity using the angle in degrees. Each act step advances position, velocity and a clock
 * by speed times delta, and removes the actor once the clock reaches endTime. The spin rate
 * depends on shared flags in ScreenGamePlay and GameClass.
 */
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Fruit extends Image {

    boolean pause;
    Fruits fruitype;
    int score;
    Texture spriteobj;
    float x,y;
    private Rectangle rectobj;
    float newangle;
    float boardX,boardY;
    float deltaTime,throwSpeed,throwAngle;
    float throwspeed;
    float ax,ay,endTime;
    float ballVx,ballVy;
    float throwTime;
    int speed;
    float angle;
    Circle circlefruit;
    public Fruit(Fruits fruitype, int x, int y, float  throwspeed, float throwangle, int endTime, int accy, int speed){
        super(fruitype.getTexture());
        this.x=x;
        this.score = fruitype.score;
        this.y=y;
        this.speed = speed;
        spriteobj =  fruitype.getfruitsprite();
        this.fruitype = fruitype;
        this.endTime = endTime;
        ax = 0;
        ay = accy;
        throwTime = 0;
        // For throwspeed 10 at 30 degrees, ballVx is about 8.66 and ballVy is 5, and accy then
        // bends the path each step.
        ballVx = (float) (throwspeed* Math.cos(Math.toRadians(throwangle)));
        ballVy = (float) (throwspeed* Math.sin(Math.toRadians(throwangle)));
        rectobj = new Rectangle();
        rectobj.set(x,y,getWidth(),getHeight());
        setPosition(x,y);
        setOrigin(getWidth()/2f,getHeight()/2f);
        circlefruit = new Circle();
        circlefruit.setRadius(27);
        circlefruit.setPosition(x+getWidth()/2f,y+getHeight()/2f);


    }

    public Fruits getFruitype() {
        return fruitype;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (throwTime < endTime) {

            // The clock is scaled like the motion, so a larger speed both moves the fruit faster
            // and shortens its flight: with speed 2, delta 0.5 and endTime 10, throwTime reaches
            // 10 after ten frames and the eleventh call removes the actor.
            throwTime += speed * delta;
            x += ballVx * speed * delta;
            y += ballVy * speed * delta;
            ballVx += ax * speed * delta;
            ballVy += ay * speed * delta;
            // With ice power on, the fruit spins 150 degrees per second; before help is finished
            // it spins 5 degrees per second, and after that 3 degrees per frame regardless of
            // delta.
            if(ScreenGamePlay.powericebool){
                angle+=delta*150;
            }else {
                if (!GameClass.isHelpFinish) {
                    angle += delta/2*10;
                } else {
                    angle += 3;
                }
            }
            if(angle>=360){
                angle = 0;
            }
        }else{
            this.remove();
        }
        // Bounds and position are still updated on the frame that removes the actor.
        rectobj.setPosition(x,y);
        circlefruit.setPosition(x+getWidth()/2f,y+getHeight()/2f);
        setPosition(x, y);
        setRotation(angle);


    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
    }

    public Rectangle getRectangle() {
        return rectobj;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void collisiondetection(){
    }
}
