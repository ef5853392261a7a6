/*
 * Sets the application as the context of the BridgeEvents singleton, then asks the AuthRequester
 * singleton to request auth.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import app.bridge.auth.AuthRequester;
import app.sdk.bridge.core.env.BridgeEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsBridgeAuthInitAction extends Lambda implements Function0 {
    public static final JsBridgeAuthInitAction INSTANCE = new JsBridgeAuthInitAction();

    @Override
    public Object invoke() {
        // The bridge keeps its auth rules in the application's storage.
        BridgeEvents.getInstance().context = BaseApplication.Companion.getInstance();
        // The request comes after the assignment so the context is already in place when
        // requestAuth runs. Swapping the two calls would run the request before this assignment.
        AuthRequester.getInstance().requestAuth();
        return Unit.INSTANCE;
    }

    public JsBridgeAuthInitAction() {
        super(0);
    }
}
