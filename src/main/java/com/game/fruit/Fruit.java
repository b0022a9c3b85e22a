/*
 * Moves a Scene2D image through the air under constant acceleration. The constructor splits the
 * throw speed and the angle in degrees into horizontal and vertical velocity. Each act step
 * advances the position, then the velocity, both scaled by speed and delta. It also spins the
 * image and removes the actor once its own clock reaches endTime. A Rectangle and a fixed-radius
 * Circle follow the position for hit tests.
 */
package com.game.fruit;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An Image actor thrown along a projectile path.
 */
public class Fruit extends Image {

     Texture spriteobj;
        float x;
        float y;
        int score;
        boolean pause;
        Circle circlefruit;
        float boardY;
        float boardX;
        int speed;
        Fruits fruitype;
        float angle;
        float throwSpeed;
        float throwTime;
        float endTime;
        private Rectangle rectobj;
        float throwAngle;
        float newangle;
        float ay,ax,ballVx,ballVy;
        float throwspeed,deltaTime;

    /**
     * x and y are the image's bottom-left corner. ay is the vertical acceleration, and there is no
     * horizontal acceleration.
     */
    public Fruit(Fruits fruitype, int x, int y, float throwSpeed, float throwAngle, int endTime, int ay, int speed) {

        super(fruitype.getTexture());
        this.x = x;
        this.score=fruitype.score;
        this.y = y;
        this.speed=speed;
        this.spriteobj=fruitype.getfruitsprite();
        this.fruitype=fruitype;
        this.endTime=endTime;
        ax=0;
        this.ay=ay;
        this.throwTime = 0;
        // Example: throwSpeed 10 at 60 degrees gives ballVx = 10 * 0.5 = 5 and ballVy = 10 *
        // 0.866, about 8.66.
        ballVx = (float) (throwSpeed * Math.cos(Math.toRadians(throwAngle)));
        ballVy= (float) (throwSpeed * Math.sin(Math.toRadians(throwAngle)));
        rectobj = new Rectangle();
        rectobj.set(this.x, this.y, this.getWidth(), this.getHeight());
        setPosition(this.x,this.y);
        setOrigin(this.getWidth()/2,this.getHeight()/2);
        circlefruit =new Circle();
        // The radius stays 27 whatever the texture size, and the circle is centred on the image.
        circlefruit.setRadius(27);
        circlefruit.setPosition(x+getWidth()/2,y+getHeight()/2);

    }

    public Fruits getFruitype() {
        return fruitype;
    }

    @Override
        public void act(float delta) {
            super.act(delta);

            // The clock gains delta * speed each frame. Example: speed 2 at delta 0.016 adds 0.032
            // per frame, so endTime 5 is reached after 157 frames, about 2.5 seconds.
            if (this.throwTime< endTime) {

               this.throwTime += delta * speed;
                // The position uses the velocity from before this frame's acceleration is added.
                this.x += speed * ballVx * delta;
                this.y += speed * ballVy * delta;
                ballVx += ax * speed * delta;
                ballVy += ay * speed * delta;

                // Spin rates: 150 degrees per second under the ice power, 5 degrees per second
                // while help is unfinished, and otherwise 3 degrees per frame, so the last rate
                // depends on the frame rate.
                if(ScreenGamePlay.powericebool){

                    angle += delta * 150;
                }else if(!GameClass.isHelpFinish){

                        angle += (delta / 2) * 10;

                }else {
                    angle = angle + 3;
                }

                // Reset to 0 rather than reduced by 360, so any overshoot past 360 is dropped.
                if (angle >= 360) {
                    angle = 0;
                }

            } else {
                // Detaches the actor from its parent. The syncing lines below still run this
                // frame.
                remove();
            }

              rectobj.setPosition(x,y);
              circlefruit.setPosition(x+getWidth()/2,y+getHeight()/2);
              setPosition(x,y);
              setRotation(angle);


        }

        public void collisiondetection(){


        }

    @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
        }

        public Rectangle getRectangle()
        {
            return rectobj;
        }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

}
