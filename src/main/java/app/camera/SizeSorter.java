package app.camera;

import java.util.List;

/**
 * Orders (and may filter) the sizes a camera offers, best first.
 */
public interface SizeSorter {
    List<CameraSize> sort(List<CameraSize> sizes);
}
