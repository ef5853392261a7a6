/*
 * Does nothing on click; showSolutionPanel sets it on the panel so taps there are consumed.
 */
package com.fenrozo.business.practice.mocktest.testing;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
