/*
 * Creates a PropertyValuesHolder that drives a PointF property from a Path; CompatHelper holds the
 * shared implementation.
 */
package app.matrix;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public interface PropertyValuesFactory {

    PropertyValuesHolder createPropertyValuesHolder(Property<?, PointF> property, Path path);
}
