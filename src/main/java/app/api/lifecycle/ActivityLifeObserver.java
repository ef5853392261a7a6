package app.api.lifecycle;

import android.app.Activity;

/**
 * Told when the app goes to front or background and of the activity life steps the APM
 * lifecycle service tracks.
 */
public interface ActivityLifeObserver {
    void onFront(Activity activity);

    void onBackground(Activity activity);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);
}
