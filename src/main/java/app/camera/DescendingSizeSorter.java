/*
 * Sorts sizes by natural order in place, then reverses them, and returns the same list in
 * descending order.
 */
package app.camera;

import java.util.Collections;
import java.util.List;

public final class DescendingSizeSorter implements SizeSorter {

    @Override
    public List<CameraSize> sort(List<CameraSize> sizes) {
        Collections.sort(sizes);
        Collections.reverse(sizes);
        return sizes;
    }
}
