/*
 * A LayoutInflater whose clones keep this inflater's context, plus a helper that inflates a layout
 * with no parent using InflaterFactory.
 */
package f.a.c.b.touch.inflate;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InflaterWrapper extends LayoutInflater {
    public static final Companion Companion = new Companion(null);

    @Override
    public LayoutInflater cloneInContext(Context context) {
        // The context argument is ignored: the clone is built on this inflater's own context and
        // has no factory set.
        return new InflaterWrapper(this.getContext());
    }

    public InflaterWrapper(Context context) {
        super(context);
    }

    public static final class Companion {
        public final View inflateView(Context context, int layoutId) {
            LayoutInflater inflater = new InflaterWrapper(context);
            inflater.setFactory2(new InflaterFactory());
            int sdkInt = Build.VERSION.SDK_INT;
            return inflater.inflate(layoutId, null, false);
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
