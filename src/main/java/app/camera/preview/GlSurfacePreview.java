/*
 * Draws the camera preview with OpenGL ES 2.0 on a GLSurfaceView placed behind the parent's
 * existing children. On the GL thread, onSurfaceCreated makes an external texture, wraps it in a
 * SurfaceTexture and builds the shader program. Each new camera frame requests one render, and
 * onDrawFrame latches that frame and its transform and draws a quad over the whole view. Size
 * reports are posted to the UI thread and turned into the base class's available or size-changed
 * events. The GL thread sets surfaceTexture and textureId, and getSurface and onDestroy read them
 * from the caller's side.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The preview drawn with OpenGL on a GLSurfaceView: the camera writes to a SurfaceTexture bound to
 * an external texture, which is drawn over the whole view on each new frame, through the shader
 * provider's fragment shader when one is set.
 */
public final class GlSurfacePreview extends PreviewSurface {
    /**
     * Passes positions through unchanged and maps texture coordinates by uTexMatrix, the transform
     * the SurfaceTexture reports for the latest frame.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";
    /**
     * Used when no shader provider is set, it samples the camera texture unchanged; the extension
     * line is required to declare a samplerExternalOES.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";
    /**
     * The x,y pairs form a triangle strip covering clip space from -1 to 1, so the quad fills the
     * viewport; TEXTURE gives the matching 0 to 1 corners in the same order.
     */
    private static final float[] QUAD = {-1F, -1F, 1F, -1F, -1F, 1F, 1F, 1F};
    private static final float[] TEXTURE = {0F, 0F, 1F, 0F, 0F, 1F, 1F, 1F};

    /**
     * Replaced each time the GL surface is created; it is null before the first onSurfaceCreated
     * and after onDestroy.
     */
    private SurfaceTexture surfaceTexture;
    private int textureId;
    /**
     * Zero means there is no usable program, and onDrawFrame then draws nothing.
     */
    private int program;
    /**
     * Filled by getTransformMatrix each frame and uploaded as uTexMatrix.
     */
    private final float[] texMatrix = new float[16];

    public GlSurfacePreview(Context context, ViewGroup parent, SurfaceCallback callback) {
        super(context, parent, callback);
    }

    @Override
    protected View onCreateView(Context context, ViewGroup parent) {
        final GLSurfaceView glView = new GLSurfaceView(context);
        // Version 2 is needed for the GLES20 calls and the shaders below.
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                textureId = textures[0];
                // The external OES target is the only way to sample a SurfaceTexture's image
                // stream; linear filtering smooths scaling to the view size.
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                // A SurfaceTexture from an earlier GL context is unhooked and released before the
                // new one replaces it, so it stops requesting renders.
                if (surfaceTexture != null) {
                    surfaceTexture.setOnFrameAvailableListener(null);
                    surfaceTexture.release();
                }
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture texture) {
                        // In RENDERMODE_WHEN_DIRTY nothing draws unless asked, so each camera
                        // frame triggers exactly one render here.
                        glView.requestRender();
                    }
                });
                // The shader provider is read only here, so a provider set later takes effect the
                // next time the GL surface is created.
                program = buildProgram(shaderProvider != null ? shaderProvider.getFragmentShader() : FRAGMENT_SHADER);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, final int width, final int height) {
                GLES20.glViewport(0, 0, width, height);
                // This callback runs on the GL thread, so reporting is posted to the view's
                // thread; the first size after a destroy counts as available, and later ones count
                // only if the size differs.
                glView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAvailable()) {
                            dispatchOnSurfaceAvailable(width, height);
                        } else {
                            dispatchOnSurfaceSizeChanged(width, height);
                        }
                    }
                });
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                if (surfaceTexture == null || program == 0) {
                    return;
                }
                // updateTexImage must run on the thread that owns the texture's GL context, which
                // onDrawFrame does.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(texMatrix);
                draw();
            }
        });
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Index 0 puts the GL view behind the parent's existing children.
        parent.addView(glView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return glView;
    }

    /**
     * Attribute and uniform locations are looked up by name on every frame, and the vertex data is
     * passed from client-side buffers.
     */
    private void draw() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, floats(QUAD));
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, floats(TEXTURE));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
    }

    private static FloatBuffer floats(float[] values) {
        // GL needs a direct buffer in native byte order, 4 bytes per float; the position is reset
        // to 0 so GL reads from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Returns 0 when either shader fails to compile or the link fails, which onDrawFrame treats as
     * nothing to draw.
     */
    private static int buildProgram(String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A failed shader is deleted and 0 is returned, which buildProgram checks for.
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    @Override
    public Object getSurface() {
        // Null until onSurfaceCreated has run on the GL thread, and null again after onDestroy.
        return surfaceTexture;
    }

    @Override
    public Class<?> getSurfaceType() {
        return SurfaceTexture.class;
    }

    @Override
    public void onResume() {
        ((GLSurfaceView) view).onResume();
    }

    @Override
    public void onPause() {
        ((GLSurfaceView) view).onPause();
        // Pausing releases the GL context and its texture, so the surface goes: on resume the new
        // texture's onSurfaceChanged reports it available again and the camera binds to it.
        dispatchOnSurfaceDestroyed();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared first so the released texture asks for no more renders, and the
        // field is nulled so onSurfaceCreated does not release it a second time.
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
