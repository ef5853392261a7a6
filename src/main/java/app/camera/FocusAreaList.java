/*
 * Single-entry list of legacy camera focus areas that wraps the given rect at the maximum weight,
 * 1000.
 */
package app.camera;

import android.graphics.Rect;
import android.hardware.Camera;

import java.util.ArrayList;

public final class FocusAreaList extends ArrayList<Camera.Area> {

    public final Rect area;

    public FocusAreaList(Rect focusArea) {
        super();
        area = focusArea;
        add(new Camera.Area(area, 1000));
    }
}
