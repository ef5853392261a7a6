/*
 * Zero-argument lambda that ViewModelLazy calls to get the ViewModelStore that holds its view
 * model. For kind 0 or 1 it casts owner to ComponentActivity and returns that store. Any other
 * kind reaches throw null, which throws a NullPointerException.
 */
package com.fenrozo.business.solution.result;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Object owner;
    public final int kind;

    @Override
    public final ViewModelStore invoke() {
        int i = this.kind;
        if (i == 0) {
            return ((ComponentActivity) this.owner).getViewModelStore();
        }
        if (i == 1) {
            return ((ComponentActivity) this.owner).getViewModelStore();
        }
        throw null;
    }

    public ViewModelStoreProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
