package app.util;

import android.graphics.Rect;

import app.camera.AspectRatio;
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

    /** The steps one after another, each sorting or filtering what the one before it left. */
    public static SizeSorter combine(final SizeSorter... sorters) {
        return new SizeSorter() {
            @Override
            public List<CameraSize> sort(List<CameraSize> sizes) {
                List<CameraSize> result = sizes;
                for (SizeSorter sorter : sorters) {
                    result = sorter.sort(result);
                }
                return result;
            }
        };
    }

    /**
     * The largest centred rect of the given aspect ratio inside a picture of the given size, e.g.
     * 4:3 inside 1920x1080 is 1440x1080 from x 240.
     */
    public static Rect computeCrop(CameraSize size, AspectRatio ratio) {
        float target = ratio.getValue();
        int width = size.width;
        int height = size.height;
        if ((float) width / height > target) {
            int cropWidth = Math.round(height * target);
            int left = (width - cropWidth) / 2;
            return new Rect(left, 0, left + cropWidth, height);
        }
        int cropHeight = Math.round(width / target);
        int top = (height - cropHeight) / 2;
        return new Rect(0, top, width, top + cropHeight);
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
