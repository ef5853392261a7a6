/*
 * Adapts a Kotlin function to Android's ComponentCallbacks: each configuration change is forwarded
 * to the function with the new Configuration, and low-memory calls do nothing.
 * LanguageContextHelper registers one on the application.
 */
package app.language;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentCallbacksAdapter implements ComponentCallbacks {
    public final Function1<Configuration, Unit> callback;

    public ComponentCallbacksAdapter(Function1<? super Configuration, Unit> callback) {
        // The cast only drops the wildcard so that invoke takes a Configuration; it performs no
        // runtime check.
        this.callback = (Function1<Configuration, Unit>) callback;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        this.callback.invoke(configuration);
    }

    @Override
    public void onLowMemory() {
    }
}
