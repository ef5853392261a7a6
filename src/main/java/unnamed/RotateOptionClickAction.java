/*
 * Handles a tap on one of four orientation previews in a RotateChooseActivity. Each kind passes
 * its own frame (jk, jl, jm or jn) to updateForeground, then, when the matching bitmap exists,
 * hands it to onCropped and logs the kind as a string through submitManager. The argument is
 * ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.fenrozo.business.submit.rotate.RotateChooseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RotateOptionClickAction extends Lambda implements Function1 {
    public final int kind;
    /**
     * Cast to RotateChooseActivity on every access.
     */
    public final Object activity;

    public RotateOptionClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.activity = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 calls updateForeground before the null check, so the frame changes even while
        // uprightBitmap is null and nothing is logged.
        if (this.kind == 0) {
            ((RotateChooseActivity) this.activity).updateForeground((FrameLayout) ((RotateChooseActivity) this.activity).findCachedView(app.homework.solve.R.id.jk));
            RotateChooseActivity rotateChooseActivity = (RotateChooseActivity) this.activity;
            // Read into a local once, so the null check and onCropped use the same value.
            Bitmap bitmap = rotateChooseActivity.uprightBitmap;
            // Kind 0 uses uprightBitmap and submits "0"; the log runs only after onCropped
            // returns.
            if (bitmap != null) {
                rotateChooseActivity.onCropped(bitmap);
                ((RotateChooseActivity) this.activity).submitManager.logRotateChoose(String.valueOf(0));
            }
            // Returns Unit whether or not a bitmap was available.
            return Unit.INSTANCE;
        } else if (this.kind == 1) {
            ((RotateChooseActivity) this.activity).updateForeground((FrameLayout) ((RotateChooseActivity) this.activity).findCachedView(app.homework.solve.R.id.jl));
            RotateChooseActivity rotateChooseActivity2 = (RotateChooseActivity) this.activity;
            Bitmap bitmap2 = rotateChooseActivity2.flippedBitmap;
            // Kind 1 uses flippedBitmap and submits "1".
            if (bitmap2 != null) {
                rotateChooseActivity2.onCropped(bitmap2);
                ((RotateChooseActivity) this.activity).submitManager.logRotateChoose(String.valueOf(1));
            }
            return Unit.INSTANCE;
        } else if (this.kind == 2) {
            ((RotateChooseActivity) this.activity).updateForeground((FrameLayout) ((RotateChooseActivity) this.activity).findCachedView(app.homework.solve.R.id.jm));
            RotateChooseActivity rotateChooseActivity3 = (RotateChooseActivity) this.activity;
            Bitmap bitmap3 = rotateChooseActivity3.rotated90Bitmap;
            // Kind 2 uses rotated90Bitmap and submits "2".
            if (bitmap3 != null) {
                rotateChooseActivity3.onCropped(bitmap3);
                ((RotateChooseActivity) this.activity).submitManager.logRotateChoose(String.valueOf(2));
            }
            return Unit.INSTANCE;
        } else if (this.kind == 3) {
            ((RotateChooseActivity) this.activity).updateForeground((FrameLayout) ((RotateChooseActivity) this.activity).findCachedView(app.homework.solve.R.id.jn));
            RotateChooseActivity rotateChooseActivity4 = (RotateChooseActivity) this.activity;
            Bitmap bitmap4 = rotateChooseActivity4.rotated270Bitmap;
            // Kind 3 uses rotated270Bitmap and submits "3".
            if (bitmap4 != null) {
                rotateChooseActivity4.onCropped(bitmap4);
                ((RotateChooseActivity) this.activity).submitManager.logRotateChoose(String.valueOf(3));
            }
            return Unit.INSTANCE;
        } else {
            // Kinds below 0 or above 3 throw NullPointerException.
            throw null;
        }
    }
}
