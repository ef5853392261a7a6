/*
 * Marker interface that adds nothing to the platform's activity lifecycle callbacks.
 */
package app.lifecycle;

import android.app.Application;

public interface ActivityCallback extends Application.ActivityLifecycleCallbacks {
}
