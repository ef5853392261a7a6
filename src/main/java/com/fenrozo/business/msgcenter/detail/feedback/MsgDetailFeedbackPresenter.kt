/*
 * Drives a detail page for one video-feedback inbox message and reports its display for tracking.
 * onCreate reads a message id and an optional serialized body from the page arguments. A body that
 * arrives with the arguments is shown at once. Otherwise the message is fetched by id in a
 * coroutine, while a read report goes out through RxJava and the message list is refreshed. The
 * messageId field is set in onCreate and then read by getMsgByMsgId and by every log line, so
 * onCreate has to run first.
 */
package com.fenrozo.business.msgcenter.detail.feedback

import tracking.page.TrackEvent
import tracking.page.TrackHandler
import app.args.PageArguments
import app.core.rpc.ext.awaitResult
import app.framework.ui.extensions.report
import app.msgcenter.feedback.FeedbackContract
import app.msgcenter.feedback.ReadReportCallback
import app.msgcenter.feedback.RefreshCallback
import app.msgcenter.service.callback.MsgListService
import app.msgcenter.service.callback.ReportReadErrorHandler
import app.msgcenter.service.callback.ReportReadResponseHandler
import app.main.core.base.coroutine.scope
import app.common.result.ExecutorHub
import app.tools.logging.support.log
import app.tools.logging.support.logText
import com.welsato.h.inbox_message.proto.`PB_InboxMessage$InboxMessageStatus` as InboxMessageStatus
import com.welsato.h.inbox_message.proto.`PB_InboxMessage$InboxMessageType` as InboxMessageType
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h_in.message.proto.`PB_H_In_Message$GetMessageReq` as GetMessageReq
import com.welsato.h_in.message.proto.`PB_H_In_Message$HInVideoFeedBack` as HInVideoFeedBack
import com.welsato.h_in.message.proto.`PB_H_In_Message$ReportReadMessageReq` as ReportReadMessageReq
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

private const val TAG = "MsgDetailFeedbackPresenter"

class MsgDetailFeedbackPresenter(
    view: FeedbackContract
) : AbsMvpPresenter<FeedbackContract>(view) {

    /**
     * Holds 0 until onCreate runs, and 0 also when no "msg_id" argument exists. It is the only id
     * sent in the fetch and read-report requests.
     */
    var messageId = 0L

    override fun onCreate(arguments: PageArguments) {
        // Resets the inherited destroyed flag to false each time onCreate runs.
        destroyed = false
        messageId = arguments.getLong("msg_id", 0L)
        // The safe cast gives null both when the key is absent and when it holds another type, so
        // either case falls into the fetch-by-id path.
        val msg = arguments.bundle.getSerializable("video_feedback_msg_body") as? HInVideoFeedBack
        if (msg == null) {
            // With no body and no usable id there is nothing to load, so neither the read report
            // nor the list refresh is sent.
            if (messageId == 0L) {
                view?.showError()
                return
            }
            // getMsgByMsgId only launches a coroutine and returns, so the read report and refresh
            // below start without waiting for the fetch.
            getMsgByMsgId()
            val readCallback = ReadReportCallback(this)
            val readRequest = ReportReadMessageReq()
            readRequest.messageIds = mutableListOf(messageId)
            // The request runs on the IO scheduler, and its outcome reaches the handlers on the
            // main thread through readCallback, which holds this presenter.
            Pb_In_Service.reportReadMessageRxJava(readRequest)
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportReadResponseHandler(readCallback), ReportReadErrorHandler(readCallback))
            // Passes the shared RefreshCallback instance, cast to a four-argument function type,
            // as the refresh result callback.
            MsgListService.instance.refreshMsgList(true, RefreshCallback.INSTANCE as (Any?, Boolean, Boolean, Boolean) -> Unit)
        } else {
            // This path skips the fetch, read report and refresh. If no id was passed, messageId
            // is 0 and "0" becomes the tracked id.
            showVideoFeedback(msg, messageId.toString())
            StringBuilder().append("msg from list ,success,").log(messageId, TAG)
        }
    }

    /**
     * Shows the body, then reports two events that carry the same type and id. Each is sent only
     * when the view's fragment is a TrackHandler, and is skipped silently otherwise.
     */
    fun showVideoFeedback(msgBody: HInVideoFeedBack, messageIdString: String) {
        view?.showFeedback(msgBody)
        val detailShowEvent = TrackEvent.create("message_detail_show").apply {
            putInt("message_type", InboxMessageType.INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK.value)
            putString("message_id", messageIdString)
        }
        (view?.fragment as? TrackHandler)?.let {
            report(it, detailShowEvent)
            StringBuilder().append("logEvent, success,").log(messageId, TAG)
        }

        val pageShowEvent = TrackEvent.create("page_show").apply {
            putInt("message_type", InboxMessageType.INBOX_MESSAGE_TYPE_VIDEO_FEEDBACK.value)
            putString("message_id", messageIdString)
        }
        (view?.fragment as? TrackHandler)?.let {
            report(it, pageShowEvent)
            StringBuilder().append("logEvent, success,").log(messageId, TAG)
        }
    }

    /**
     * Ends in one of three outcomes: a non-deleted video feedback is shown; a successful reply
     * with no messages, no feedback body or a deleted status shows the error view; a failed call
     * only hides loading.
     */
    fun getMsgByMsgId() {
        view?.showLoading()
        scope.launch {
            val request = GetMessageReq()
            request.messageIds = mutableListOf(messageId)

            val result = Pb_In_Service.getMessageRxJava(request).awaitResult()
            if (result.isSuccess) {
                logText("getMsgByMsgId, request success,").log(messageId, TAG)
                // takeIf guards get(0) against an empty list. Only the first returned message is
                // used.
                val videoFeedback = result.value?.messages
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.body
                    ?.videoFeedBack
                if (videoFeedback != null) {
                    // Reading messages[0] again cannot fail, because a non-null videoFeedback
                    // proves the list is non-empty. The status is compared with the numeric value
                    // of the DELETED constant.
                    val isDeleted = result.value?.messages
                        ?.get(0)
                        ?.status == InboxMessageStatus.H_IN_INBOX_MESSAGE_STATUS_DELETED.value
                    if (isDeleted) {
                        view?.showError()
                        StringBuilder().append("getMsgByMsgId, empty,").log(messageId, TAG)
                    } else {
                        showVideoFeedback(videoFeedback, messageId.toString())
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
