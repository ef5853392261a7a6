package app.language;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Activity lifecycle callbacks that run one action on every activity as it is created (for
 * example, applying the saved language); the other steps do nothing.
 */
public final class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    public final Function1<Activity, Unit> onCreated;

    public ActivityCallbacksAdapter(Function1<? super Activity, Unit> onCreated) {
        // Only narrows the generic type.
        this.onCreated = (Function1<Activity, Unit>) onCreated;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onCreated.invoke(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
