package vendor.camera.engine;

import app.camera.controls.Facing;

/**
 * The camera client of the process and its settings: which camera (back or front) the camera
 * screens open.
 */
public final class CameraClient {
    public static final CameraClient instance = new CameraClient();

    public final Config config = new Config();

    private CameraClient() {
    }

    /** Settings of the camera to open. */
    public static final class Config {
        public Facing facing = Facing.BACK;
    }
}
