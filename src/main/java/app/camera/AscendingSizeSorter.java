/*
 * Sorts camera sizes into their ascending natural order in place and returns that same list.
 */
package app.camera;

import java.util.Collections;
import java.util.List;

public final class AscendingSizeSorter implements SizeSorter {

    public AscendingSizeSorter() {
    }

    @Override
    public List<CameraSize> sort(List<CameraSize> sizes) {
        Collections.sort(sizes);
        return sizes;
    }
}
