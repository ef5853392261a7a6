/*
 * Finds the largest texture size the device's OpenGL ES driver reports, computing it on first use
 * and caching it through a Kotlin lazy delegate. The static initializer registers a property
 * reference and wraps TextureLimitSupplier in that lazy. The first getValue runs
 * queryGlesTextureLimit, which opens the default EGL display, makes a small pbuffer context
 * current, reads GL_MAX_TEXTURE_SIZE, and tears the display, surface and context down again.
 * getByteCount is a separate helper for sizing a Bitmap.
 */
package app.image.tile;

import android.graphics.Bitmap;
import android.opengl.GLES10;

import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class GlTextureLimit {
    /**
     * Holds the reflective reference to the glesTextureLimit property that the lazy delegate
     * backs.
     */
    public static final KProperty[] delegatedProperties;
    public static final GlTextureLimit INSTANCE;
    public static final Lazy glesTextureLimitDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GlTextureLimit.class), "glesTextureLimit", "getGlesTextureLimit()I");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        INSTANCE = new GlTextureLimit();
        // The lazy runs TextureLimitSupplier only on the first getValue and afterwards returns the
        // same boxed Integer.
        glesTextureLimitDelegate = LazyKt.lazy(TextureLimitSupplier.INSTANCE);
    }

    public final int getByteCount(Bitmap bitmap) {
        // A null bitmap reports Integer.MAX_VALUE, so it compares as larger than any real bitmap's
        // byte count.
        return bitmap != null ? bitmap.getByteCount() : Integer.MAX_VALUE;
    }

    // Creates a throwaway pbuffer context just to read GL_MAX_TEXTURE_SIZE.
    public final int queryGlesTextureLimit() {
        int maxTextureSize = 0;
        EGLDisplay display;
        EGL egl = EGLContext.getEGL();
        // When the EGL object is not an EGL10 this is null and every later EGL call is skipped;
        // numConfig then stays 0, so the method returns 0.
        EGL10 egl10 = (EGL10) (!(egl instanceof EGL10) ? null : egl);
        if (egl10 != null) {
            display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        } else {
            display = null;
        }
        int[] version = new int[2];
        if (egl10 != null) {
            egl10.eglInitialize(display, version);
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        if (egl10 != null) {
            // Asks for at most one matching config; numConfig receives how many were found.
            egl10.eglChooseConfig(display, new int[]{12351, 12430, 12329, 0, 12339, 1, 12344}, configs, 1, numConfig);
        }
        // With no matching config the limit stays 0, and no surface or context is created.
        if (numConfig[0] != 0) {
            EGLConfig config = configs[0];
            EGLSurface surface = null;
            if (egl10 != null) {
                // The offscreen pbuffer surface only gives the context something to be current on,
                // since glGetIntegerv needs a current context to return a value.
                surface = egl10.eglCreatePbufferSurface(display, config, new int[]{12375, 64, 12374, 64, 12344});
            }
            EGLSurface pbufferSurface = surface;
            EGLContext context = null;
            if (egl10 != null) {
                context = egl10.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{12440, 1, 12344});
            }
            if (egl10 != null) {
                egl10.eglMakeCurrent(display, pbufferSurface, pbufferSurface, context);
            }
            int[] wh = new int[1];
            // Must run while the context made current above is still bound, before the teardown
            // below.
            GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, wh, 0);
            if (egl10 != null) {
                // Releases the current binding first, then destroys the surface and context and
                // terminates the display.
                egl10.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            }
            if (egl10 != null) {
                egl10.eglDestroySurface(display, pbufferSurface);
            }
            if (egl10 != null) {
                egl10.eglDestroyContext(display, context);
            }
            if (egl10 != null) {
                egl10.eglTerminate(display);
            }
            maxTextureSize = wh[0];
        }
        return maxTextureSize;
    }

    /**
     * Returns the cached limit; the first call runs the EGL query through TextureLimitSupplier.
     */
    public final int getGlesTextureLimit() {
        Lazy delegate = glesTextureLimitDelegate;
        KProperty property = delegatedProperties[0];
        return ((Number) delegate.getValue()).intValue();
    }
}
