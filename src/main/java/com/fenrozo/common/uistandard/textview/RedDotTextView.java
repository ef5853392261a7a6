/*
 * Styles a count badge in code: centered, bold, white 12sp text with horizontal padding and a
 * drawable background. setCount either shows a number or hides the view.
 */
package com.fenrozo.common.uistandard.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BaseApplication;
import app.homework.solve.R;

import app.view.effect.ViewUtils;
import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RedDotTextView extends AppCompatTextView {

    public RedDotTextView(@NonNull final Context context) {
        this(context, null);
    }

    public RedDotTextView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedDotTextView(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setGravity(Gravity.CENTER);
        // Converts 8 dp to pixels rounded to the nearest pixel; at density 2.75 this gives 22 +
        // 0.5, which truncates to 22.
        final int px4 = (int) (LogBuilder.getMetrics(BaseApplication.Companion).density * 8 + 0.5F);
        this.setPadding(px4, 0, px4, 0);
        this.setTextColor(Color.WHITE);
        this.setTextSize(12F);
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setBackgroundResource(R.drawable.uk);
    }

    // Kotlin 默认参数的桥接构造方法
    public RedDotTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 4 keeps
        // the given attrs and uses style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setCount(long count) {
        // Zero or negative counts hide the badge, and GONE takes no space. Counts
        // above 99 show as "99+".
        if(count <= 0L) {
            // Hiding leaves the last text in place; the next positive count overwrites it.
            ViewUtils.setViewVisibility(this, View.GONE);
        } else {
            // A count of 99 still shows as "99"; 100 is the first to show "99+".
            this.setText(count <= 99L ? String.valueOf(count) : "99+");
            ViewUtils.setViewVisibility(this, View.VISIBLE);
        }

    }
}
