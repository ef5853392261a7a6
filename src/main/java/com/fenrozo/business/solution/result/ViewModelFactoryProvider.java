/*
 * Zero-argument lambda that ViewModelLazy calls to get a ViewModel factory. For kind 0 or 1 it
 * casts owner to ComponentActivity and returns that activity's default ViewModelProvider factory.
 * Any other kind reaches throw null, which throws a NullPointerException.
 */
package com.fenrozo.business.solution.result;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Object owner;
    public final int kind;

    @Override
    public final ViewModelProvider.Factory invoke() {
        int i = this.kind;
        if (i == 0) {
            return ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
        }
        if (i == 1) {
            return ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
        }
        throw null;
    }

    public ViewModelFactoryProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
