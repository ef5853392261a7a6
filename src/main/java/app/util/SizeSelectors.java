package app.util;

import app.camera.CameraSize;
import app.camera.SizeFilter;
import app.camera.SizeSorter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the camera size selection steps.
 */
public final class SizeSelectors {
    private SizeSelectors() {
    }

    /** A step that keeps, in order, only the sizes the filter accepts. */
    public static SizeSorter withFilter(final SizeFilter filter) {
        return new SizeSorter() {
            @Override
            public List<CameraSize> sort(List<CameraSize> sizes) {
                List<CameraSize> kept = new ArrayList<>();
                for (CameraSize size : sizes) {
                    if (filter.accepts(size)) {
                        kept.add(size);
                    }
                }
                return kept;
            }
        };
    }
}
