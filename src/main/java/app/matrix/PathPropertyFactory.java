/*
 * Creates a PropertyValuesHolder that moves a PointF property along the given Path, passing null
 * as the type converter.
 */
package app.matrix;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathPropertyFactory implements PropertyValuesFactory {

    @Override
    public PropertyValuesHolder createPropertyValuesHolder(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
