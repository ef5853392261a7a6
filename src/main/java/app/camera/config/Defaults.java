package app.camera.config;

import app.camera.controls.Facing;

/**
 * Settings every new camera view starts with unless its attributes say otherwise.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    public final Holder holder = new Holder();

    /** The defaults; a null facing means the device's own default camera. */
    public static final class Holder {
        public Facing facing;
    }

    private Defaults() {
    }
}
