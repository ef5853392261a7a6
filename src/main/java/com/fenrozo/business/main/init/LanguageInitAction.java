/*
 * Initializes LanguageContextHelper with the application instance and returns Unit. The action
 * keeps no state, so invoking it again calls init again.
 */
package com.fenrozo.business.main.init;

import app.language.LanguageContextHelper;
import app.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageInitAction extends Lambda implements Function0 {
    public static final LanguageInitAction INSTANCE = new LanguageInitAction();

    @Override
    public Object invoke() {
        LanguageContextHelper.INSTANCE.init(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }

    public LanguageInitAction() {
        super(0);
    }
}
