/*
 * Implements IImService with empty bodies and keeps no state. Every call is ignored, and isIMLogin
 * always reports false.
 */
package com.fenrozo.commonbusiness.service.im;

import androidx.annotation.Nullable;

public final class ImServiceNoop implements IImService {
    @Override
    public void initIM() {

    }

    @Override
    public boolean isIMLogin() {
        // Reports logged out even after loginIM, because loginIM records nothing.
        return false;
    }

    @Override
    public void syncMsgUser() {

    }

    @Override
    public void logoutIM() {

    }

    @Override
    public void loginIM() {

    }

    @Override
    public void onGetIMMsg(@Nullable String type, @Nullable byte[] body) {

    }

    /**
     * The callback is not stored, so listeners registered here never receive onInit, onLogin or
     * onLogout from this class.
     */
    @Override
    public void addCallback(ImServiceCallback cb) {

    }

    @Override
    public void removeCallback(ImServiceCallback cb) {

    }

}
