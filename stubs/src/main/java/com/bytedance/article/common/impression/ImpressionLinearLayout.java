/*
 * Stand-in for the maker's impression SDK view: com.bytedance.article.common.impression.ImpressionLinearLayout.
 */
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout whose on-screen impressions the impression tracker follows. */
public class ImpressionLinearLayout extends LinearLayout {
    public ImpressionLinearLayout(Context context) {
        super(context);
    }

    public ImpressionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
