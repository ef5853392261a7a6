/*
 * Gives a text view a pressed and a disabled text color alongside its normal one, combined into a
 * ColorStateList. The pressed and disabled colors come from XML attributes or setStateColors. A
 * value of 0 means unset: applyStateColors then derives the pressed color from a fixed table of
 * resource colors and the disabled color from the normal one. setTextColor(int) clears both so
 * they are derived again for the new normal color.
 */
package com.fenrozo.common.uistandard.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BaseApplication;
import app.homework.solve.R;

import com.bytedance.common.utility.Logger;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 按下反馈文字的TextView
 */

public final class PressTextView extends AppCompatTextView {

    /**
     * 点击颜色
     */
    public int pressedColor;
    /**
     * 不可点击颜色
     */
    public int disabledColor;

    public int normalColor = 0xff000000;
    @Override
    public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void setTextColor(int color) {
        normalColor = color;
        // Resetting both to 0 makes applyStateColors derive them for the new color instead of
        // keeping colors derived for the old one.
        pressedColor = disabledColor = 0;
        applyStateColors();
    }

    public final void setStateColors(
            @ColorInt int normal,
            @Nullable @ColorInt Integer press,
            @Nullable @ColorInt Integer disable) {
        normalColor = normal;
        pressedColor = press != null ? press : 0;
        disabledColor = disable != null ? disable : 0;
        applyStateColors();
    }

    // Kotlin 默认参数的桥接方法：mask 中置位的参数按 null 处理
    public static void setStateColorsWithDefaults(PressTextView view, int normal, Integer press, Integer disable, int mask) {
        // Mask 6 passes null for both, so both colors are derived.
        view.setStateColors(normal, (mask & 2) != 0 ? null : press, (mask & 4) != 0 ? null : disable);
    }

    public final void applyStateColors() {
        // Only a 0 pressed color is derived, and once derived it stays until setTextColor(int) or
        // setStateColors resets it. Each branch compares the normal color with resource colors
        // resolved through the application instance. A normal color not in the table becomes its
        // own pressed color, so pressing shows no change.
        if (pressedColor == 0) {
            if (normalColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.b0)) {
                pressedColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.b6);
            } else if (normalColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j0)
                    || normalColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j5)
                    || normalColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j8)
                    || normalColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.ja)) {
                pressedColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.e_);
            } else if (normalColor == ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jy)) {
                pressedColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.k_);
            } else {
                pressedColor = normalColor;
            }
        }
        if (disabledColor == 0) {
            disabledColor = normalColor;
        }
        int[] colors = new int[]{
                pressedColor,       // pressed
                disabledColor,      // disabled
                normalColor         // others(e.g. normal).
        };

        // ColorStateList takes the first row that matches, so order matters. A disabled view that
        // is pressed fails row one, which needs state_enabled, and gets the disabled color. The
        // empty row catches every other state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[0]
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        // This is the ColorStateList overload, not the overridden int one, so it neither resets
        // the colors nor recurses.
        this.setTextColor(colorStateList);
    }

    public PressTextView(@NonNull final Context context) {
        this(context, null);
    }

    public PressTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressTextView(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PressTextView);
            pressedColor = ta.getColor(1, pressedColor);
            disabledColor = ta.getColor(0, disabledColor);
            ta.recycle();
        }
        normalColor = this.getTextColors().getDefaultColor();
        Logger.d("PressTextView", String.valueOf(normalColor));
        applyStateColors();
    }

    // Kotlin 默认参数的桥接构造方法
    public PressTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops attrs and bit 4 sets defStyleAttr to 0; for example, mask 6 gives
        // this(context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

}
