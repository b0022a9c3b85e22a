// Stand-in for the OpenGL ES renderer (GL20/GL10) under Robolectric, where Android's GL does nothing: ids
// from glGen and glCreate, success for shader and program status, plain values for everything else.
package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class GlStub {
    private GlStub() {
    }

    public static GL20 gl20() {
        return (GL20) create(GL20.class);
    }

    public static GL10 gl10() {
        return (GL10) create(GL10.class);
    }

    private static Object create(Class<?> type) {
        AtomicInteger ids = new AtomicInteger(1);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            switch (name) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "GlStub(" + type.getSimpleName() + ")";
                case "glGetString":
                    return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0 GlStub" : "GlStub";
                case "glGetShaderiv":
                case "glGetProgramiv": {
                    // In this stub glGetShaderiv and glGetProgramiv write 1 only for compile, link
                    // and validate status, and 0 for any other query such as active uniform count,
                    // where real GL reports the actual value.
                    int pname = (Integer) args[1];
                    // compiled and linked, with no active attributes or uniforms
                    boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS || pname == GL20.GL_VALIDATE_STATUS;
                    ((IntBuffer) args[2]).put(0, ok ? 1 : 0);
                    return null;
                }
                case "glGetIntegerv": {
                    int pname = (Integer) args[0];
                    IntBuffer out = (IntBuffer) args[1];
                    if (pname == GL20.GL_MAX_TEXTURE_SIZE) out.put(0, 4096);
                    else if (pname == GL20.GL_MAX_TEXTURE_IMAGE_UNITS || pname == GL20.GL_MAX_VERTEX_ATTRIBS) out.put(0, 16);
                    // Any other glGetIntegerv query leaves the buffer as it was, whereas real GL
                    // writes the value.
                    return null;
                }
                case "glCheckFramebufferStatus":
                    return GL20.GL_FRAMEBUFFER_COMPLETE;
                default:
            }
            if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                if (returns == int.class) return ids.getAndIncrement();
                if (args != null && args.length >= 2 && args[1] instanceof IntBuffer) {
                    IntBuffer out = (IntBuffer) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) out.put(out.position() + i, ids.getAndIncrement());
                }
                return null;
            }
            if (returns == String.class) return "";
            if (returns == boolean.class) return false;
            if (returns == int.class) return 0;
            if (returns == long.class) return 0L;
            if (returns == float.class) return 0f;
            return null;
        });
    }
}
