package com.fenrozo.business.home.view;

import androidx.activity.ComponentActivity;

import l2.v.b.a;
import l2.v.c.k;

/**
 * Hands out the activity's default ViewModel factory, reading it only when invoked.
 */
public final class ActivityViewModelFactoryProvider extends k implements a {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
