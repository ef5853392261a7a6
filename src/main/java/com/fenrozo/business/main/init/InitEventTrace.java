/*
 * Calls init on the EventLogHelper singleton, reading no context or flags; InitEventTraceTask runs
 * it traced.
 */
package com.fenrozo.business.main.init;

import app.integration.EventLogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitEventTrace extends Lambda implements Function0 {
    public static final InitEventTrace INSTANCE = new InitEventTrace();

    public InitEventTrace() {
        super(0);
    }

    @Override
    public Object invoke() {
        EventLogHelper.INSTANCE.init();
        return Unit.INSTANCE;
    }
}
