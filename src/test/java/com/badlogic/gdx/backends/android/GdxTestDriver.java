package com.badlogic.gdx.backends.android;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

/**
 * The host's part under Robolectric: does what GLSurfaceView's GL thread does for libGDX (surface created,
 * size, one frame after another, frames while pause and destroy wait) and what the touch screen and keys do.
 * It lives in libGDX's package to reach AndroidGraphics' package-private state.
 */
public final class GdxTestDriver {
    /** Each frame lasts this long, whatever the wall clock says, so animations advance the same on any machine. */
    public static final float FRAME_SECONDS = 1f / 60f;

    public final AndroidGraphics graphics;
    private final GL20 gl20;
    private final GL10 gl10;

    public GdxTestDriver(AndroidApplication app, GL20 gl20, GL10 gl10) {
        this.graphics = (AndroidGraphics) app.getGraphics();
        this.gl20 = gl20;
        this.gl10 = gl10;
        stopRealGlThread();
    }

    /**
     * GLSurfaceView starts a GL thread that never gets a surface here but would run queued lifecycle work and
     * race the test: stop it, so that every frame runs on the test's thread.
     */
    private void stopRealGlThread() {
        try {
            Field field = GLSurfaceView.class.getDeclaredField("mGLThread");
            field.setAccessible(true);
            Object glThread = field.get(graphics.view);
            Method exit = glThread.getClass().getDeclaredMethod("requestExitAndWait");
            exit.setAccessible(true);
            exit.invoke(glThread);
            ((Thread) glThread).join(5000);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The surface exists: GL is installed, then create() and resize(). */
    public void surfaceReady() {
        graphics.setGL20(gl20);
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, graphics.view.getWidth(), graphics.view.getHeight());
    }

    /** One frame of FRAME_SECONDS: posted runnables, queued input, render(). */
    public void frame() {
        graphics.lastFrameTime = System.nanoTime() - (long) (FRAME_SECONDS * 1e9f);
        graphics.onDrawFrame(gl10);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    public void seconds(float seconds) {
        frames(Math.round(seconds / FRAME_SECONDS));
    }

    /** A touch on the view at screen pixels (y down); it reaches the game on the next frame. */
    public void touch(int action, float screenX, float screenY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, screenX, screenY, 0);
        graphics.view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A key pressed and released on the view; it reaches the game on the next frame. */
    public void key(int androidKeyCode) {
        graphics.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, androidKeyCode));
        graphics.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, androidKeyCode));
    }

    /**
     * Runs a lifecycle step that waits for the GL thread to draw a frame (the activity's pause and destroy),
     * while a helper thread draws those frames.
     */
    public void whileGlThreadNeeded(Runnable lifecycleStep) {
        AtomicBoolean done = new AtomicBoolean();
        Thread pump = new Thread(() -> {
            while (!done.get()) {
                if (graphics.destroy || graphics.pause) graphics.onDrawFrame(gl10);
                else Thread.onSpinWait();
            }
        }, "test-gl-pump");
        pump.setDaemon(true);
        pump.start();
        try {
            lifecycleStep.run();
        } finally {
            done.set(true);
            try {
                pump.join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
