/*
 * Declares push and persistent-connection features. It offers two SDK init calls and a websocket
 * channel set up with an Application and two id strings. The rest covers uid login and logout,
 * sending typed byte messages, listener registration for incoming payloads, local notifications,
 * and opening system notification settings.
 */
package com.fenrozo.commonbusiness.service.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface IPushService {
    void initPushSdk();

    void initPushSdkDeferred();

    /**
     * Listeners added here are the route by which incoming payloads reach
     * OnPersistentConnMsgListener.onReceiveMsg, and they should be removed with removeWsListener.
     */
    void addWsListener(@NonNull OnPersistentConnMsgListener listener);

    void removeWsListener(@NonNull OnPersistentConnMsgListener listener);

    void initWs(@NonNull Application application, String didStr, String iidStr);

    void logout();

    void login(String uid);

    /**
     * Takes a message type, a long time, a uid and raw bytes; isWsChannelConnected reports the
     * channel state separately.
     */
    void sendMsgByWs(int type, long time, String uid, byte[] message);

    boolean isWsChannelConnected();

    void showNotification(Context context, int notifyId, String title, String text, Intent jumpIntent);

    void openSystemNotificationSettings(@NonNull Activity fromActivity);

    /**
     * 打开订阅消息的系统通知设置
     *
     * @param channelType  订阅消息类型
     */
    void openSubscribeNotificationSettings(@NonNull Context fromActivity, int channelType);
}
