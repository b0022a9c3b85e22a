/*
 * Wraps the Spine runtime for one animated skeleton. loadJson must run first: it builds the atlas,
 * skeleton, animation state and renderer that every other method uses. Each frame, the caller runs
 * update to pose and advance the animation, then draw to render it with a SpriteBatch. setPosition
 * and scale act on the root bone, which moves or resizes the whole skeleton.
 */
package com.game.fruit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

public class SpineReader {
    SkeletonData playerSkeletonData;
    SkeletonJson json;
    Skeleton skeleton;
    AnimationState animationState;
    SkeletonRenderer skeletonRenderer;
    Bone bone;
    Array<Bone> bones;
    TextureAtlas atlas;

    public void loadJson(String atlasFile, String jsonFile) {
        // Loads the internal files atlasFile and jsonFile. A reload releases the previous atlas.
        dispose();
        atlas = new TextureAtlas(Gdx.files.internal(atlasFile));
        // Linear filtering is set only on the first texture the atlas returns; any other pages
        // keep their default filter.
        atlas.getTextures().iterator().next().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        json = new SkeletonJson(atlas);
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal(jsonFile));
        skeleton = new Skeleton(skeletonData);
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        // A fresh state data object has no mix times, so animation changes switch without
        // blending.
        animationState = new AnimationState(stateData);
        skeletonRenderer = new SkeletonRenderer();
        bones = skeleton.getBones();
    }

    public void setAnimation(String animationName, boolean isLoop) {
        // Clearing every track first leaves only the new animation, on track 0.
        animationState.clearTracks();
        animationState.setAnimation(0, animationName, isLoop);
    }

    public void setTimeScale(float timeScale) {
        // Scales the delta that update passes to the animation state, so 2 plays twice as fast.
        animationState.setTimeScale(timeScale);
    }

    public void setPosition(float x, float y) {
        bone = skeleton.getRootBone();
        // Moving the root bone carries every child bone with it; the change shows after draw
        // recomputes the world transform.
        bone.setPosition(x, y);
    }

    public void scale(float scale) {
        bone = skeleton.getRootBone();
        bone.setScale(scale);
    }

    public void draw(SpriteBatch batch) {
        // World transforms are recomputed just before rendering, so changes to the root or to a
        // rotated bone appear in the same frame.
        skeleton.updateWorldTransform();
        skeletonRenderer.draw(batch, skeleton);
    }

    public void update() {
        // The pose is applied at the current time before the time advances by the frame delta, so
        // each drawn pose is the one from before this frame's step.
        animationState.apply(skeleton);
        animationState.update(Gdx.graphics.getDeltaTime());
    }

    public void move(String boneName, float x) {
        for (Bone bone : bones) {
            bone.getData().getName().equals(boneName);
        }
    }

    public void rotate(String boneName, float angle) {
        for (Bone bone : bones) {
            if (bone.getData().getName().equals(boneName)) {
                // Every bone with this name takes angle plus 89. For example, an angle of 1 gives
                // 90.
                bone.setRotation(angle+89);
            }
        }
    }

    public float getwidth() {
        // Returns the size stored in the skeleton data, which does not change with scale().
        return skeleton.getData().getWidth();
    }

    public float getheight() {
        return skeleton.getData().getHeight();
    }

    /**
     * Releases the atlas textures; the reader can't draw afterwards.
     */
    public void dispose() {
        if (atlas != null)
            atlas.dispose();
    }
}
