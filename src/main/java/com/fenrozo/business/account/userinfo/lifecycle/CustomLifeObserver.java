/*
 * Lifecycle observer that, when its owner dispatches ON_CREATE, logs and calls
 * UserRepository.shared.fetchUserData(); on ON_PAUSE it only logs. It acts only once added to an
 * owner's lifecycle.
 */
package com.fenrozo.business.account.userinfo.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.Logger;

import app.account.repository.UserRepository;

public final class CustomLifeObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void bindLifeCreate() {
        Logger.i("account-CustomLifeObserver", "bindLifeCreate");
        UserRepository.shared.fetchUserData();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void bindLifePause() {
        Logger.i("account-CustomLifeObserver", "bindLifePause");
    }
}
