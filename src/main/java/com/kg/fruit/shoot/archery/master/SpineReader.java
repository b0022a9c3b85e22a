package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

import java.util.Iterator;

/**
 * Holds one Spine skeleton together with its animation state and renderer.
 */
public class SpineReader {

    SkeletonRenderer skeletonRenderer;
    AnimationState animationState;
    SkeletonData playerSkeletonData;
    Skeleton skeleton;

    Bone bone;
    SkeletonJson json;
    Array<Bone> bones;
    TextureAtlas atlases;

    public void loadJson(String atlas, String skelimation) {

        // Reads the internal files atlas and skelimation. A reload releases the previous atlas.
        dispose();
        atlases = new TextureAtlas(Gdx.files.internal(atlas));
        ObjectSet<Texture> textures = atlases.getTextures();
        // The atlas must have at least one page, or next() throws.
        Iterator<Texture> textureIterator = textures.iterator();
        // only the first atlas page gets linear filtering
        Texture texture = textureIterator.next();
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        json = new SkeletonJson(atlases);
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal(skelimation));
        skeleton = new Skeleton(skeletonData);

        AnimationStateData stateData = new AnimationStateData(skeletonData);
        animationState = new AnimationState(stateData);
        skeletonRenderer = new SkeletonRenderer();
        // The bone list is cached once here, and rotate searches it by name.
        bones = skeleton.getBones();
    }


    public void setAnimation(String animationName, boolean loop) {
        // Clearing first drops any queued or mixing animation, so the new one starts at once on
        // track 0.
        animationState.clearTracks();
        animationState.setAnimation(0, animationName, loop);
    }

    public void setTimeScale(float timeScale) {
        animationState.setTimeScale(timeScale);
    }

    /**
     * Moving the root bone moves the whole skeleton.
     */
    public void setPosition(float p1, float p2) {
        bone = skeleton.getRootBone();
        bone.setPosition(p1, p2);
    }

    public void scale(float dt) {
        bone = skeleton.getRootBone();
        bone.setScale(dt);
    }

    public void draw(SpriteBatch spriteBatch) {
        // The world transform is recomputed right before drawing, so bone changes made since
        // update() show up in this frame.
        skeleton.updateWorldTransform();
        skeletonRenderer.draw(spriteBatch, skeleton);
    }

    public void update() {
        // The pose is applied before time advances, so the drawn pose belongs to the previous time
        // step.
        animationState.apply(skeleton);
        animationState.update(Gdx.graphics.getDeltaTime());
    }

    public void move(String nam, float dl) {
        Iterator<Bone> iteratorMove = bones.iterator();
        while (iteratorMove.hasNext()) {
            iteratorMove.next().getData().getName().equals(nam);
        }
    }

    // Rotates the named bone to follow the current aim angle
    public void rotate(String boneName, float moveValue) {
        Iterator<Bone> iteratorMove = bones.iterator();
        while (iteratorMove.hasNext()) {
            Bone currentbone = iteratorMove.next();
            if (currentbone.getData().getName().equals(boneName)) {
                // The angle is offset by 89 degrees. For example, moveValue 10 gives a rotation of
                // 99. Every bone with this name is rotated.
                currentbone.setRotation(89f + moveValue);
            }
        }
    }

    /**
     * Taken from the skeleton data, so the value ignores scale().
     */
    public float getwidth() {
        return skeleton.getData().getWidth();
    }

    public float getheight() {
        return skeleton.getData().getHeight();
    }

    /**
     * Releases the atlas textures; the reader can't draw afterwards.
     */
    public void dispose() {
        if (atlases != null)
            atlases.dispose();
    }
}
