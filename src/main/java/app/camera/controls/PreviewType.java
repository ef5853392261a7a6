package app.camera.controls;

/**
 * The view the preview is drawn in: a SurfaceView, a TextureView, or a GLSurfaceView.
 */
public enum PreviewType implements Control {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    public static final PreviewType DEFAULT = GL_SURFACE;

    /** The value of this setting in layout attributes. */
    public final int value;

    PreviewType(int value) {
        this.value = value;
    }

    /** The preview type with that attribute value, or null when none has it. */
    public static PreviewType find(int value) {
        for (PreviewType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
