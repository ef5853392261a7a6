/*
 * Declares the instant-messaging operations that callers use. These cover setup, login and logout,
 * syncing the message user, and handing in an incoming payload as a type plus raw bytes. Listeners
 * are registered as ImServiceCallback instances.
 */
package com.fenrozo.commonbusiness.service.im;

import androidx.annotation.Nullable;

public interface IImService {

    void initIM();

    boolean isIMLogin();

    void syncMsgUser();

    void logoutIM();

    void loginIM();

    /**
     * Both the type and the body may be null, so any implementation must accept a missing value in
     * either one.
     */
    void onGetIMMsg(@Nullable String type, @Nullable byte[] body);

    void addCallback(ImServiceCallback cb);

    void removeCallback(ImServiceCallback cb);

}
