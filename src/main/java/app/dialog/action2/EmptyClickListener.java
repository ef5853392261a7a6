/*
 * A View click listener whose onClick does nothing; use the shared INSTANCE.
 */
package app.dialog.action2;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View v) {
    }
}
