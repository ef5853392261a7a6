/*
 * Accepts a size when its reduced width/height value lies within tolerance of targetRatio, both
 * ends inclusive; e.g. target 1.78 with tolerance 0.01 accepts 1920x1080 (1.777).
 */
package app.camera;

public final class AspectRatioFilter implements SizeFilter {

    public final float targetRatio;
    public final float tolerance;

    public AspectRatioFilter(float targetRatio, float tolerance) {
        this.targetRatio = targetRatio;
        this.tolerance = tolerance;
    }

    @Override
    public boolean accepts(CameraSize size) {
        float ratio = AspectRatio.of(size.width, size.height)
                .getValue();

        return ratio >= (targetRatio - tolerance) &&
                ratio <= (targetRatio + tolerance);
    }
}
