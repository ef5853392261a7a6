package com.fenrozo.commonbusiness.service.im;

/**
 * Listener for three IM service lifecycle events: initialisation, login and logout.
 */
public interface ImServiceCallback {

    void onInit();

    void onLogin();

    void onLogout();
}
