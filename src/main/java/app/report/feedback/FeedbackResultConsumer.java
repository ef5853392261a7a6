/*
 * Handles the server result of a feedback submit. On success it toasts except for types 3 and 4,
 * dismisses and forgets the result dialog, and reports one tracking event chosen by the feedback
 * type: 2 gives a detailed video feedback event, 3 or 4 an incorrect-content event and 5 a content
 * report, while other types report nothing. On failure it logs and shows the failure toast. Both
 * branches end by clearing the helper's submitting flag.
 */
package app.report.feedback;

import android.widget.Toast;

import tracking.report.EventReporter;
import app.homework.solve.R;
import app.item.data.ApiResult;
import app.solution.answer.CheckedItem;
import app.solution.answer.OptionInputDialog;
import app.base.BaseApplication;
import app.toast.ToastUtils;
import com.outline.text.builder.LogBuilder;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import com.bytedance.common.utility.Logger;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class FeedbackResultConsumer<T> implements Consumer {
    public final FeedbackCapture capture;
    public final CheckedItem checkedItem;

    public FeedbackResultConsumer(FeedbackCapture feedbackCapture, CheckedItem checkedItem) {
        this.capture = feedbackCapture;
        this.checkedItem = checkedItem;
    }

    @Override
    public void accept(Object apiResult) {
        ApiResult result = (ApiResult) apiResult;
        if (result.success) {
            FeedbackCapture feedbackCapture = this.capture;
            int i = feedbackCapture.feedBackType;
            if (!(i == 3 || i == 4)) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                BaseApplication application = BaseApplication.Companion.getInstance();
                LogBuilder.showToastWith(BaseApplication.Companion, R.string.z_, toastUtils, application, Toast.LENGTH_SHORT);
            }
            OptionInputDialog optionInputDialog = this.capture.helper.resultDialog;
            if (optionInputDialog != null) {
                optionInputDialog.dismiss();
            }
            // The reference is cleared after dismissal, and also when it was already null, so the
            // helper never keeps a dismissed dialog.
            this.capture.helper.resultDialog = null;
            // Values are read from the capture and the checked item up front; each event type uses
            // only some of them.
            String videoType = this.capture.videoType;
            TrackHandler trackHandler = this.capture.trackHandler;
            EventParams eventParams = this.capture.eventParams;
            String videoId = this.capture.videoId;
            Long itemId = this.capture.itemId;
            Long bookId = this.capture.bookId;
            Long searchId = this.capture.searchId;
            List<Integer> checkedList = this.checkedItem.getCheckedList();
            String extraStr = this.checkedItem.getExtraStr();
            int feedBackType = this.capture.feedBackType;
            TrackEvent trackEvent;
            // Type 2 is tested first, 3 and 4 share one event, and 5 is checked last inside the
            // remaining branch.
            if (feedBackType != 2) {
                if (!(feedBackType == 3 || feedBackType == 4)) {
                    if (feedBackType == 5) {
                        trackEvent = TrackEvent.create("report_content");
                        // String.valueOf on a null Long yields the text "null", so a missing id is
                        // sent as that string rather than omitted.
                        trackEvent.putString("item_id", String.valueOf(itemId));
                        trackEvent.putString("book_id", String.valueOf(bookId));
                        // The checked options are sent in the list's string form, for example [1,
                        // 3].
                        trackEvent.putString("report_info", checkedList.toString());
                        if (eventParams != null) {
                            // Shared event params are merged in for content reports; the
                            // incorrect-content event does not merge them.
                            trackEvent.params.merge(eventParams);
                        }
                        EventReporter.report(trackHandler, trackEvent);
                    }
                } else {
                    trackEvent = TrackEvent.create("result_incorrect_content");
                    trackEvent.putString("item_id", String.valueOf(itemId));
                    trackEvent.putString("search_id", String.valueOf(searchId));
                    trackEvent.putString("comment_info", checkedList.toString());
                    EventReporter.report(trackHandler, trackEvent);
                }
            } else {
                trackEvent = TrackEvent.create("video_bad_feedback_detail");
                // Unlike the other events, type 2 sends ids as numbers and leaves out any that are
                // null.
                if (searchId != null) {
                    trackEvent.putLong("search_id", searchId.longValue());
                }
                if (itemId != null) {
                    trackEvent.putLong("item_id", itemId.longValue());
                }
                if (videoType != null) {
                    trackEvent.putString("video_type", videoType);
                }
                if (extraStr != null) {
                    String nonEmptyExtra = null;
                    // An empty extra string is treated the same as no extra string.
                    if (extraStr.length() > 0) {
                        nonEmptyExtra = extraStr;
                    }
                    // The free text is only sent when the "other" option (100) is checked
                    if (nonEmptyExtra != null && checkedList.contains(100)) {
                        trackEvent.putString("other", extraStr);
                    }
                }
                if (videoId != null) {
                    trackEvent.putString("video_id", videoId);
                }
                trackEvent.putString("detail", checkedList.toString());
                if (eventParams != null) {
                    int videoDuration = 0;
                    // A missing value fails when unboxed from null and a non-Integer fails the
                    // cast; both are caught and leave 0.
                    try {
                        videoDuration = (Integer) eventParams.values.get("video_duration");
                    } catch (Exception ignored) {
                    }
                    // The value is multiplied by 1000 and written back into the caller's params
                    // map before merging, so 12 becomes 12000.
                    eventParams.values.put("video_duration", videoDuration * 1000);
                    trackEvent.params.merge(eventParams);
                }
                EventReporter.report(trackHandler, trackEvent);
            }
        } else {
            Logger.i("feedback fail");
            LogBuilder.showToast(BaseApplication.Companion, R.string.z8, ToastUtils.INSTANCE);
        }
        // Reached on both success and failure results; thrown errors go to FeedbackErrorConsumer
        // instead, which clears the same flag.
        this.capture.helper.submitting = false;
    }
}
