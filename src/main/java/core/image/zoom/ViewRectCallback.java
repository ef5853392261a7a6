package core.image.zoom;

/**
 * Gives the image previewer where the previewed image sits on the calling screen, for the
 * open and close animation; a preview source without one animates from nowhere.
 */
public interface ViewRectCallback {
}
