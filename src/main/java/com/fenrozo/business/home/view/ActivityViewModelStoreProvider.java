/*
 * Supplies the activity's ViewModelStore as a no-argument Kotlin function, so a ViewModelLazy
 * fetches the store on first access and the view model is kept in that activity's store.
 */
package com.fenrozo.business.home.view;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getViewModelStore();
    }
}
