/*
 * Holds the process-wide renderer maps and builds a StatusController from them. Factory reaches
 * the single registry through SingletonHolder, and createController passes the registry's two maps
 * on. The controller copies them, so anything registered afterwards only reaches controllers built
 * later.
 */
package loadstatus.view;

import android.view.View;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import loadstatus.callback.RetryCallback;

public final class StatusRegistry {
    /**
     * These are the state-to-class and class-to-renderer maps that every controller built here
     * starts from.
     */
    public Maps maps = new Maps();

    /**
     * The marker argument is ignored; callers here pass null.
     */
    public StatusRegistry(DefaultConstructorMarker defaultConstructorMarker){

    }


    public static final Factory factory = new Factory(null);

    /**
     * Wraps targetView in a controller built from the shared registry (see Factory.createController).
     */
    public static StatusTarget createController(View targetView, RetryCallback retryListener) {
        return factory.createController(targetView, retryListener);
    }

    public static final class Maps {
        public final HashMap<Class<? extends BaseStatusRenderer>, BaseStatusRenderer> renderers = new HashMap<>();
        public final HashMap<LoadState, Class<? extends BaseStatusRenderer>> classByStatus = new HashMap<>();
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Returns a new, empty pair of maps that is separate from the registry's.
         */
        public final Maps newMaps() {
            return new Maps();
        }

        public final StatusRegistry getRegistry() {
            return SingletonHolder.INSTANCE.getRegistry();
        }


        public final StatusTarget createController(View targetView, RetryCallback retryListener){
            StatusRegistry registry = getRegistry();
            return new StatusController(targetView,
                    retryListener,
                    registry.maps.classByStatus,
                    registry.maps.renderers);
        }

    }

    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();

        /**
         * Created once, when SingletonHolder is initialized; getRegistry returns this same object
         * on every call.
         */
        public static final StatusRegistry registry = new StatusRegistry(null);

        public final StatusRegistry getRegistry() {
            return registry;
        }
    }


}
