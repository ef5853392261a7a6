package app.router;

import android.content.Intent;
import android.net.Uri;

/**
 * Route-form intents: a screen opened by a route URL reads the URL's query parameters as string
 * extras (extras put by the caller win).
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Whether the intent is already in route form. */
    public static boolean isRouteIntent(Intent intent) {
        return intent instanceof RouteIntent;
    }

    /** A route-form copy of the intent. */
    public static Intent toRouteIntent(Intent intent) {
        RouteIntent routeIntent = new RouteIntent(intent);
        Uri data = intent.getData();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                if (!routeIntent.hasExtra(name)) {
                    routeIntent.putExtra(name, data.getQueryParameter(name));
                }
            }
        }
        return routeIntent;
    }

    /** An intent already in route form. */
    private static final class RouteIntent extends Intent {
        RouteIntent(Intent intent) {
            super(intent);
        }
    }
}
