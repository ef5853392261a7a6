/*
 * Stand-in for the maker's impression SDK view: com.bytedance.article.common.impression.ImpressionFrameLayout.
 */
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout whose on-screen impressions the impression tracker follows. */
public class ImpressionFrameLayout extends FrameLayout {
    public ImpressionFrameLayout(Context context) {
        super(context);
    }

    public ImpressionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
