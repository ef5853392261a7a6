/*
 * Contract the notification presenter uses to toggle loading, push a loaded notification, or
 * report a failure to its screen.
 */
package app.msgcenter.detail.notification;

import androidx.fragment.app.Fragment;

import app.base.ui.mvp.ViewMarker;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;

public interface MsgDetailNotificationView extends ViewMarker {

    void hideLoading();

    void showError();

    void showLoading();

    void showNotification(PB_InboxMessage$Notification notification);

    Fragment asFragment();

}
