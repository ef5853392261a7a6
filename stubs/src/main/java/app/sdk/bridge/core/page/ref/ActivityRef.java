/*
 * Stand-in for the maker's JS-bridge SDK activity reference (named as the code names it,
 * app.sdk.bridge.core.page.ref.ActivityRef).
 */
package app.sdk.bridge.core.page.ref;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/** A weak reference to the activity showing a page; two refs are equal when they hold the same activity. */
public final class ActivityRef implements ActivityProvider {
    private final WeakReference<Activity> activity;

    public ActivityRef(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public Activity getActivity() {
        return this.activity.get();
    }

    /** The URL the activity was opened with (its intent data), or null. */
    @Override
    public String getUrl() {
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        return intent != null ? intent.getDataString() : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityRef && ((ActivityRef) other).getActivity() == getActivity();
    }

    @Override
    public int hashCode() {
        Activity activity = getActivity();
        return activity != null ? activity.hashCode() : 0;
    }
}
