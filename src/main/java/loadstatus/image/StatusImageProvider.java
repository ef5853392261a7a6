package loadstatus.image;

/**
 * Gives the image a load-state view shows for the empty state; -1 leaves the layout's own image.
 */
public interface StatusImageProvider {
    int getEmptyImageRes();
}
