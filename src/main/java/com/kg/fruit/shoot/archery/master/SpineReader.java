/*
 * Loads a Spine skeleton with its texture atlas and drives its animation and drawing. loadJson
 * must run first, since it creates the skeleton, animation state, renderer and bone list that the
 * other methods use. Callers then pick an animation and place, scale or rotate bones. Each frame,
 * update applies the current animation pose and advances its clock, and draw recomputes world
 * transforms so those bone changes show before rendering through the given batch.
 */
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

public class SpineReader {

    SkeletonRenderer skeletonRenderer;
    AnimationState animationState;
    SkeletonData playerSkeletonData;
    Skeleton skeleton;

    Bone bone;
    SkeletonJson json;
    Array<Bone> bones;
    TextureAtlas atlas;

    public void loadJson(String atlasFile, String jsonFile) {

        // Reads the internal files atlasFile and jsonFile. A reload releases the previous atlas.
        dispose();
        atlas = new TextureAtlas(Gdx.files.internal(atlasFile));
        ObjectSet<Texture> textures = atlas.getTextures();
        Iterator<Texture> textureIterator = textures.iterator();
        // only the first atlas page gets linear filtering
        Texture texture = textureIterator.next();
        // Linear filtering smooths the page when the skeleton is drawn scaled.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        json = new SkeletonJson(atlas);
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal(jsonFile));
        skeleton = new Skeleton(skeletonData);

        AnimationStateData stateData = new AnimationStateData(skeletonData);
        animationState = new AnimationState(stateData);
        skeletonRenderer = new SkeletonRenderer();
        bones = skeleton.getBones();
    }


    public void setAnimation(String animationName, boolean loop) {
        // Clearing tracks first drops any current animation, so the new one starts at once on
        // track 0 without mixing.
        animationState.clearTracks();
        animationState.setAnimation(0, animationName, loop);
    }

    public void setTimeScale(float timeScale) {
        // A scale of 2 plays twice as fast, and 0 freezes the animation.
        animationState.setTimeScale(timeScale);
    }

    public void setPosition(float x, float y) {
        // Moving or scaling the root bone moves or scales the whole skeleton, since every other
        // bone is placed relative to it.
        bone = skeleton.getRootBone();
        bone.setPosition(x, y);
    }

    public void scale(float scale) {
        bone = skeleton.getRootBone();
        bone.setScale(scale);
    }

    public void draw(SpriteBatch spriteBatch) {
        skeleton.updateWorldTransform();
        skeletonRenderer.draw(spriteBatch, skeleton);
    }

    public void update() {
        // Applying before updating poses the skeleton at the time reached by the previous update,
        // then advances the clock by the frame's delta.
        animationState.apply(skeleton);
        animationState.update(Gdx.graphics.getDeltaTime());
    }

    public void move(String boneName, float dl) {
        Iterator<Bone> iteratorMove = bones.iterator();
        while (iteratorMove.hasNext()) {
            iteratorMove.next().getData().getName().equals(boneName);
        }
    }

    // Rotates the named bone to follow the current aim angle
    public void rotate(String boneName, float angle) {
        Iterator<Bone> iteratorMove = bones.iterator();
        while (iteratorMove.hasNext()) {
            Bone currentbone = iteratorMove.next();
            if (currentbone.getData().getName().equals(boneName)) {
                // The angle is offset by 89 degrees. For example, angle 10 gives a rotation of
                // 99. Every bone with this name is rotated.
                currentbone.setRotation(89f + angle);
            }
        }
    }

    public float getwidth() {
        // Width and height come from the loaded skeleton data, so root scaling doesn't change
        // them.
        return skeleton.getData().getWidth();
    }

    public float getheight() {
        return skeleton.getData().getHeight();
    }

    /**
     * Releases the atlas textures; the reader can't draw afterwards.
     */
    public void dispose() {
        // atlas is null before the first load, so the call from loadJson does nothing then.
        if (atlas != null)
            atlas.dispose();
    }
}
