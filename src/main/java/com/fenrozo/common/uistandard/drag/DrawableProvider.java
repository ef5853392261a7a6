/*
 * Supplies one of two arrow drawables on demand as a zero-argument function. A Kotlin Lazy wrapper
 * can then defer the resource load until the arrow is first needed.
 */
package com.fenrozo.common.uistandard.drag;

import android.content.Context;

import app.homework.solve.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily loads the arrow drawable: type 0 is the left arrow, type 1 the right one.
public final class DrawableProvider extends Lambda implements Function0 {
    public final Object context;
    public final int type;

    /**
     * Each call loads the drawable afresh from the context's resources; only the Lazy that wraps
     * this function caches it.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ((Context) this.context).getResources().getDrawable(R.drawable.qd);
            case 1:
                return ((Context) this.context).getResources().getDrawable(R.drawable.qe);
            default:
                throw null;
        }
    }

    /**
     * Arity 0 matches Function0.
     */
    public DrawableProvider(int type, Object context) {
        super(0);
        this.type = type;
        this.context = context;
    }
}
