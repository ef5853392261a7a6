/*
 * Stand-in for statics of the maker's SDK that R8 merged into one host, under the short name the code
 * uses (f.b.l0.k.a.g.a): dp-to-pixel conversion and an index check. (Its Facebook CallbackManager
 * factory member belongs to the Facebook SDK: callers use CallbackManager.Factory.create().)
 */
package f.b.l0.k.a.g;

import android.content.Context;
import android.util.TypedValue;

/** dp conversion and index checking. */
public final class a {
    private a() {
    }

    /** dp to pixels. */
    public static float a(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Checks 0 <= index < size; throws IndexOutOfBoundsException otherwise. */
    public static void a(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }
}
