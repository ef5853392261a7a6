/*
 * Sets a prepared drawable as a layout's background when run. HomeFragment posts it to the layout
 * after decoding the header image on the IO executor.
 */
package com.fenrozo.business.home;

import android.graphics.drawable.BitmapDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BackgroundRunnable implements Runnable {
    public final ConstraintLayout layout;
    public final BitmapDrawable drawable;

    public BackgroundRunnable(ConstraintLayout constraintLayout, BitmapDrawable bitmapDrawable) {
        this.layout = constraintLayout;
        this.drawable = bitmapDrawable;
    }

    @Override
    public final void run() {
        this.layout.setBackground(this.drawable);
    }
}
