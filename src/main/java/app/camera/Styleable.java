package app.camera;

import app.homework.solve.R;

/**
 * The layout attributes of the camera view, indexed as CameraView.init reads them.
 */
public final class Styleable {
    public static final int[] CameraView = R.styleable.CameraView;

    private Styleable() {
    }
}
