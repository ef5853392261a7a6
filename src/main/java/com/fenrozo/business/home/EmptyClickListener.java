/*
 * Shared no-op click listener; HomeFragment sets it on the toolbar so the toolbar takes the taps.
 */
package com.fenrozo.business.home;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
