/*
 * Holds the static callback set that ActivityCallbackDispatcher reads and one shared DFWorkShop
 * tracker. register hooks a new dispatcher into the application and adds the tracker to the set.
 * Each call registers one more dispatcher, while the set keeps the tracker only once.
 */
package app.lifecycle;

import android.app.Application;
import android.content.Context;

import app.dynamic.install.reducer.DFWorkShop;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackHub {

    public static final CopyOnWriteArraySet<Application.ActivityLifecycleCallbacks>  callbacks = new CopyOnWriteArraySet<>();


    public static final DFWorkShop  tracker = new DFWorkShop();

    public static final CallbackHub instance = new CallbackHub();

    public final void register(Context context){
        // If the application context is not an Application, no dispatcher is registered, but the
        // tracker is still added to the set.
        Application application = context.getApplicationContext() instanceof Application ? (Application) context.getApplicationContext() : null;
        if (application != null){
            application.registerActivityLifecycleCallbacks(new ActivityCallbackDispatcher());
        }
        this.callbacks.add(this.getTracker());
    }

    public final DFWorkShop getTracker() {
        return tracker;
    }

}
