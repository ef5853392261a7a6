/*
 * Watches configuration changes for the quiz result screen. When a positive font scale arrives, it
 * stores the application's current scaledDensity in the static
 * QuizResultActivity.baseScaledDensity. onLowMemory does nothing.
 */
package app.practice.result;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.fenrozo.business.practice.quiz.result.QuizResultActivity;

public final class FontScaleListener implements ComponentCallbacks {
    public final QuizResultActivity activity;

    public FontScaleListener(QuizResultActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale > 0) {
            // The density is read from the application's resources rather than the activity's, and
            // it is shared by every QuizResultActivity through the static field.
            QuizResultActivity.baseScaledDensity = this.activity.getApplication().getResources().getDisplayMetrics().scaledDensity;
        }
    }
}
