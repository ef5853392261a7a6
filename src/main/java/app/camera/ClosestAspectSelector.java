/*
 * Picks the single size whose width/height value is nearest targetRatio among sizes at least
 * minWidth by minHeight, and returns it in a new one-element list. The input is first sorted into
 * descending order in place, so on a tie the strict comparison keeps the earliest size in that
 * order.
 */
package app.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClosestAspectSelector implements SizeSorter {

    public final int minWidth;
    public final int minHeight;
    public final float targetRatio;

    public ClosestAspectSelector(int minWidth, int minHeight, float targetRatio) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.targetRatio = targetRatio;
    }

    @Override
    public List<CameraSize> sort(List<CameraSize> sizes) {
        Collections.sort(sizes);
        Collections.reverse(sizes);

        float minDiff = Float.MAX_VALUE;
        // If no size passes the minimums, the first size after sorting is returned; an empty list
        // throws IndexOutOfBoundsException here.
        CameraSize best = sizes.get(0);
        for (CameraSize s : sizes) {
            if (s != null && s.width >= minWidth && s.height >= minHeight) {
                float ratio = AspectRatio.of(s.width, s.height).getValue();
                if (Math.abs(targetRatio - ratio) < minDiff) {
                    best = s;
                    minDiff = Math.abs(targetRatio - ratio);
                }
            }
        }

        final CameraSize withClosestAspectRatio = best;
        return new ArrayList<CameraSize>() {
            {
                add(withClosestAspectRatio);
            }
        };
    }
}
