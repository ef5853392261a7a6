/*
 * Supplies the host activity's default ViewModelProvider factory to ViewModelLazy. Kinds 0 and 1,
 * for the main and UGC view models, return the same factory. The host must be a ComponentActivity,
 * and any other kind throws a NullPointerException.
 */
package com.fenrozo.business.solution.view;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object host;

    public ViewModelFactoryProvider(int kind, Object host) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return ((ComponentActivity) this.host).getDefaultViewModelProviderFactory();
        }
        if (i == 1) {
            return ((ComponentActivity) this.host).getDefaultViewModelProviderFactory();
        }
        throw null;
    }
}
