/*
 * Supplies the user service lazily: invoke looks up IUserService in ServiceRegistry, and the
 * shared INSTANCE is passed to a lazy delegate, so lookup happens on first use.
 */
package com.fenrozo.business.library.information.view;

import com.fenrozo.commonbusiness.service.account.IUserService;
import app.service.registry.ServiceRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserServiceProvider extends Lambda implements Function0 {
    public static final UserServiceProvider INSTANCE = new UserServiceProvider();

    public UserServiceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ServiceRegistry.getService(IUserService.class);
    }
}
