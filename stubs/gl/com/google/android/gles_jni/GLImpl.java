// Stand-in for Android's native GL binding (a device stand-in), on the test class path only.
package com.google.android.gles_jni;

/**
 * Test-only replacement for Android's native GLImpl (its static init calls a JNI method). Loaded by the
 * JVM class loader when javax.microedition.khronos.egl.EGL10 initialises EGL_NO_CONTEXT. Never used for
 * drawing: tests hand AndroidGraphics a GL10/GL20 stand-in (GlStub) instead.
 */
public class GLImpl implements javax.microedition.khronos.opengles.GL {
    public GLImpl() {}
}
