/*
 * Click listener that does nothing, shared through its single NO_OP instance.
 */
package app.feed.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener NO_OP = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
