package app.solve.dialog;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class CropGuideTapAction extends k implements l {
    public final OrientationDialog dialog;

    public CropGuideTapAction(OrientationDialog orientationDialog) {
        super(1);
        this.dialog = orientationDialog;
    }

    /**
     * The clicked view is ignored; any tap dismisses the orientation dialog.
     */
    @Override
    public Object a(Object clickedView) {
        this.dialog.dismiss();
        return o.a;
    }
}
