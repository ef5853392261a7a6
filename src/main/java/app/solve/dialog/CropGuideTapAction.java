/*
 * One-argument click callback that ignores the clicked view and dismisses the OrientationDialog it
 * was built with, returning Unit as a Kotlin Function1 requires.
 */
package app.solve.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CropGuideTapAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final OrientationDialog dialog;

    public CropGuideTapAction(OrientationDialog orientationDialog) {
        super(1);
        this.dialog = orientationDialog;
    }

    @Override
    public Unit invoke(Object clickedView) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
