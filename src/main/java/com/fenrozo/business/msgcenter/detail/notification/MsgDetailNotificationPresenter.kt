/*
 * Drives a detail page for one notification inbox message, with the same flow as the
 * video-feedback presenter but a Notification body. onCreate takes a message id and an optional
 * serialized Notification from the page arguments. A body supplied with the arguments is shown
 * directly. Otherwise the message is fetched by id in a coroutine, a read report is sent through
 * RxJava and the message list is refreshed. messageId, set in onCreate, is shared with
 * getMsgByMsgId and the log calls, so onCreate must come first.
 */
package com.fenrozo.business.msgcenter.detail.notification

import tracking.page.TrackEvent
import tracking.page.TrackHandler
import app.args.PageArguments
import app.core.rpc.ext.awaitResult
import app.framework.ui.extensions.report
import app.msgcenter.detail.notification.MsgDetailNotificationView
import app.msgcenter.detail.notification.ReadReportCallback
import app.msgcenter.detail.notification.RefreshResultCallback
import app.msgcenter.service.callback.MsgListService
import app.msgcenter.service.callback.ReportReadErrorHandler
import app.msgcenter.service.callback.ReportReadResponseHandler
import app.main.core.base.coroutine.scope
import app.common.result.ExecutorHub
import app.tools.logging.support.log
import app.tools.logging.support.logText
import com.welsato.h.inbox_message.proto.`PB_InboxMessage$InboxMessageStatus` as InboxMessageStatus
import com.welsato.h.inbox_message.proto.`PB_InboxMessage$InboxMessageType` as InboxMessageType
import com.welsato.h.inbox_message.proto.`PB_InboxMessage$Notification` as Notification
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h_in.message.proto.`PB_H_In_Message$GetMessageReq` as GetMessageReq
import com.welsato.h_in.message.proto.`PB_H_In_Message$ReportReadMessageReq` as ReportReadMessageReq
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

private const val TAG = "MsgDetailFeedbackPresenter"

class MsgDetailNotificationPresenter(
    view: MsgDetailNotificationView
) : AbsMvpPresenter<MsgDetailNotificationView>(view) {

    /**
     * Stays 0 when no "msg_id" argument is given, and that value blocks the fetch path in
     * onCreate.
     */
    var messageId = 0L

    override fun onCreate(arguments: PageArguments) {
        // Sets the inherited destroyed flag back to false whenever onCreate runs.
        destroyed = false
        messageId = arguments.getLong("msg_id", 0L)
        // Both a missing key and an object of another type give null here, which sends control to
        // the fetch-by-id path.
        val msg =
            arguments.bundle.getSerializable("msg_center_notification_msg_body") as? Notification
        if (msg == null) {
            // Without a body or a nonzero id the page goes straight to the error view, and no
            // network calls are made.
            if (messageId == 0L) {
                view?.showError()
                return
            }
            // Starts the fetch asynchronously. The read report and refresh that follow run at the
            // same time as it.
            getMsgByMsgId()
            val readCallback = ReadReportCallback(this)
            val readRequest = ReportReadMessageReq()
            readRequest.messageIds = mutableListOf(messageId)
            // The read report is subscribed on the IO scheduler and observed on the main thread.
            // Both the success and error handlers wrap readCallback, which references this
            // presenter.
            Pb_In_Service.reportReadMessageRxJava(readRequest)
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportReadResponseHandler(readCallback), ReportReadErrorHandler(readCallback))
            // Requests a list refresh, passing the shared RefreshResultCallback instance cast to a
            // four-argument function type.
            MsgListService.instance.refreshMsgList(true, RefreshResultCallback.instance as (Any?, Boolean, Boolean, Boolean) -> Unit)
        } else {
            // In this branch nothing is fetched or reported as read. messageId may still be 0, so
            // "0" is what tracking receives.
            showNotification(msg, messageId.toString())
            StringBuilder().append("msg from list ,success,").log(messageId, TAG)
        }
    }

    /**
     * Displays the notification, then builds "message_detail_show" and "page_show" events with
     * identical fields. Each is reported only if the view's fragment is a TrackHandler.
     */
    fun showNotification(msgBody: Notification, messageIdString: String) {
        view?.showNotification(msgBody)
        val detailShowEvent = TrackEvent.create("message_detail_show").apply {
            putInt(
                "message_type",
                InboxMessageType.INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK.value
            )
            putString("message_id", messageIdString)
        }
        (view?.asFragment() as? TrackHandler)?.let {
            report(it, detailShowEvent)
            StringBuilder().append("logEvent, success,").log(messageId, TAG)
        }

        val pageShowEvent = TrackEvent.create("page_show").apply {
            putInt(
                "message_type",
                InboxMessageType.INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK.value
            )
            putString("message_id", messageIdString)
        }
        (view?.asFragment() as? TrackHandler)?.let {
            report(it, pageShowEvent)
            StringBuilder().append("logEvent, success,").log(messageId, TAG)
        }
    }

    /**
     * Shows loading, then awaits the RPC inside scope. A non-deleted notification is displayed.
     * Success with an empty list, a missing notification or a deleted status shows the error view.
     * A failed call only hides loading.
     */
    fun getMsgByMsgId() {
        view?.showLoading()
        scope.launch {
            val request = GetMessageReq()
            request.messageIds = mutableListOf(messageId)

            val result = Pb_In_Service.getMessageRxJava(request).awaitResult()
            if (result.isSuccess) {
                logText("getMsgByMsgId, request success,").log(messageId, TAG)
                // takeIf turns an empty message list into null before get(0) runs, and only the
                // first message is examined.
                val notification = result.value?.messages
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.body
                    ?.notification
                if (notification != null) {
                    // Because notification is non-null here, messages[0] is known to exist. Its
                    // status is matched against the DELETED constant's numeric value.
                    val isDeleted = result.value?.messages
                        ?.get(0)
                        ?.status == InboxMessageStatus.H_IN_INBOX_MESSAGE_STATUS_DELETED.value
                    if (isDeleted) {
                        view?.showError()
                        StringBuilder().append("getMsgByMsgId, empty,").log(messageId, TAG)
                    } else {
                        showNotification(notification, messageId.toString())
                        StringBuilder().append("getMsgByMsgId,  success showContent,")
                            .log(messageId, TAG)
                    }
                } else {
                    view?.showError()
                    StringBuilder().append("getMsgByMsgId, empty,").log(messageId, TAG)
                }
            } else {
                view?.hideLoading()
                StringBuilder().append("getMsgByMsgId, error,").log(messageId, TAG)
            }
        }
    }

}
