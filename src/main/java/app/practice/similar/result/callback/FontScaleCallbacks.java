/*
 * Reacts to configuration changes: whenever the new font scale is positive, it copies the
 * application's current scaledDensity into the static SimilarResultActivity.baseScaledDensity,
 * which every instance of that activity shares.
 */
package app.practice.similar.result.callback;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.fenrozo.business.practice.similar.result.SimilarResultActivity;

public final class FontScaleCallbacks implements ComponentCallbacks {
    public final SimilarResultActivity activity;

    @Override // android.content.ComponentCallbacks
    public void onLowMemory() {
    }

    public FontScaleCallbacks(SimilarResultActivity similarResultActivity) {
        this.activity = similarResultActivity;
    }

    @Override // android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        // A zero or negative fontScale leaves the stored density unchanged. The density is read
        // from the application resources, not from the configuration passed in.
        if (configuration.fontScale > 0.0f) {
            SimilarResultActivity.baseScaledDensity = this.activity.getApplication().getResources().getDisplayMetrics().scaledDensity;
        }
    }
}
