package com.fenrozo.commonbusiness.service.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Implements IPushService with empty bodies. No SDK, websocket or notification is started,
 * listeners are not stored, and the channel always reports disconnected.
 */
public final class PushServiceNoop implements IPushService {

    @Override
    public void initPushSdk() {

    }

    @Override
    public void initPushSdkDeferred() {

    }

    /**
     * The listener is dropped, so onReceiveMsg is never called through this class.
     */
    @Override
    public void addWsListener(@NonNull OnPersistentConnMsgListener listener) {

    }

    @Override
    public void removeWsListener(@NonNull OnPersistentConnMsgListener listener) {

    }

    @Override
    public void initWs(@NonNull Application application, String didStr, String iidStr) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void login(String uid) {

    }

    /**
     * The message bytes are discarded without a send or an error, so callers get no signal that
     * nothing went out.
     */
    @Override
    public void sendMsgByWs(int type, long time, String uid, byte[] message) {

    }

    @Override
    public boolean isWsChannelConnected() {
        // Always false, since initWs opens no channel.
        return false;
    }

    @Override
    public void showNotification(Context context, int notifyId, String title, String text, Intent jumpIntent) {

    }

    @Override
    public void openSystemNotificationSettings(@NonNull Activity fromActivity) {

    }

    @Override
    public void openSubscribeNotificationSettings(@NonNull Context fromActivity, int channelType) {

    }
}
