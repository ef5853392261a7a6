/*
 * A long-click listener that calls the fragment's openDebugAndExit and returns true, which marks
 * the long click as consumed.
 */
package app.login.otp;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final LoginRequestOtpFragment fragment;

    public LongClickListener(LoginRequestOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        this.fragment.openDebugAndExit();
        return true;
    }
}
