/*
 * Null-tolerant helpers; each setter changes one side of a view's padding or margin and keeps the
 * others, and margin setters act only on MarginLayoutParams.
 */
package app.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Small helpers that change one padding or margin of a view, and load a drawable.
 */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    public static Drawable getDrawable(int resId, Context context) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static void setPaddingTop(View view, int top) {
        if (view != null) {
            // The other three sides are read back so only the top changes; padding 8,8,8,8 with
            // top 24 gives 8,24,8,8.
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setMarginTop(View view, int top) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.topMargin = top;
            // Setting the same params object again asks for a new layout; changing the field alone
            // would not.
            view.setLayoutParams(params);
        }
    }

    public static void setMarginLeft(View view, int left) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.leftMargin = left;
            view.setLayoutParams(params);
        }
    }

    public static void setMarginRight(View view, int right) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.rightMargin = right;
            view.setLayoutParams(params);
        }
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        // A view with no layout params, or with params that are not MarginLayoutParams, gives
        // null, so the margin setters do nothing.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        }
        return null;
    }
}
