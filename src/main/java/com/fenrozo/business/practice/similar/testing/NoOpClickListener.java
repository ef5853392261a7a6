/*
 * Stateless click listener whose onClick is empty, so showFeedback can reuse the one shared
 * INSTANCE each time.
 */
package com.fenrozo.business.practice.similar.testing;

import android.view.View;

// 拦截反馈面板背景上的点击
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
