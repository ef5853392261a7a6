/*
 * Click listener for the About page that sends every click to the activity's checkDebugTap,
 * whichever view was clicked.
 */
package account.about;

import android.view.View;

import com.fenrozo.business.account.about.AboutActivity;

public final class AboutPageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.activity.checkDebugTap();
    }

    public AboutPageClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public final AboutActivity activity;
}
