package loadstatus.image;

/**
 * The images of the load-state views when a page chooses none: -1 for every state, so each
 * state view keeps the image its layout sets. Pages override the states they want to change.
 */
public class DefaultStatusImageProvider implements StatusImageProvider {
    /** No image chosen. */
    public static final int NO_IMAGE = -1;

    @Override
    public int getEmptyImageRes() {
        return NO_IMAGE;
    }

    public int getErrorImageRes() {
        return NO_IMAGE;
    }

    public int getNetErrorImageRes() {
        return NO_IMAGE;
    }
}
