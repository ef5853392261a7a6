/*
 * Builds and shows the item feedback dialog, and sends feedback, like/dislike and video action
 * requests with RxJava. The nested FeedbackApi turns arguments into protobuf requests. Item
 * feedback and video actions are mapped to ApiResult, run on the IO scheduler and are delivered on
 * the main thread; item actions return the raw response with a tracking callback attached.
 * showFeedbackDialog creates one OptionInputDialog per helper, caches it in resultDialog and
 * reuses it on later calls after clearing its selections. The submitting flag and
 * requestSubscription are shared by the dialog's submit handler and its dismiss listener, so a
 * second submit is ignored while a request is live and dismissing cancels it.
 */
package app.report.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.solution.answer.AnswerOption;
import app.solution.answer.CheckedItem;
import app.solution.answer.OptionInputDialog;
import app.solve.guide.popup.UgcQuestionPresenter;
import app.common.result.ExecutorHub;
import app.util.ActivityTracker;
import app.base.BaseApplication;
import app.toast.ToastUtils;
import app.config.feature.FeatureFlags;
import app.config.feature.FeatureSwitch;
import app.item.data.ApiResult;
import com.outline.text.builder.LogBuilder;
import app.util.NetworkUtils;
import tracking.page.EventParams;
import tracking.page.TrackHandler;

import com.bytedance.common.utility.Logger;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedback;
import com.welsato.h.feedback.proto.PB_Feedback$ItemVideoActionReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.common.uistandard.dialog.HintDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * State for one feedback dialog lives in instance fields, while the request builder in api is
 * static and shared by every instance.
 */
public final class FeedbackHelper {

    /**
     * Set when a feedback request starts, and while it is true further submit clicks are ignored;
     * the dismiss listener clears it after disposing a request that is still live.
     */
    public boolean submitting;
    /**
     * Latest feedback request subscription, kept so that dismissing the dialog can cancel it.
     */
    public Disposable requestSubscription;
    /**
     * Built on the first showFeedbackDialog call and reused afterwards; while it is non-null,
     * later calls only reset and reshow it.
     */
    public OptionInputDialog resultDialog;

    /**
     * Shared by every instance; the submit handler reaches it through the class, not through the
     * helper.
     */
    public static final FeedbackApi api = new FeedbackApi();

    /**
     * Stateless request builders: each call fills a fresh protobuf request from its arguments and
     * returns the service Observable.
     */
    public static final class FeedbackApi {

        // 反馈题目结果
        public final Observable<ApiResult<Object>> submitItemFeedback(long itemId, int feedbackType, String vid, List<Integer> slnReports, Long searchId, int sourceType, String feedBackComment) {
            // vid and searchId are copied only when non-null, so a null leaves the request's
            // default value; itemId and sourceType are always set.
            PB_Feedback$ItemFeedBackReq itemFeedBackReq = new PB_Feedback$ItemFeedBackReq();
            itemFeedBackReq.itemId = itemId;
            if (vid != null) {
                itemFeedBackReq.vid = vid;
            }
            if (searchId != null) {
                itemFeedBackReq.searchId = searchId.longValue();
            }
            itemFeedBackReq.sourceType = sourceType;

            PB_Feedback$ItemFeedback itemFeedback = new PB_Feedback$ItemFeedback();
            // feedbackType picks the field that carries the selected option types: 2 sends only
            // the first as videoFeedBack (0 when the list is empty), 3 and 4 send the whole list
            // as slnFeedBacks, and 5 sends it as slnReports. Any other value leaves itemFeedback
            // at its defaults. For types 2 to 5, slnReports must not be null.
            switch (feedbackType) {
                case 2:
                    itemFeedback.feedbackType = 2;
                    Integer i = CollectionsKt.getOrNull(slnReports, 0);
                    itemFeedback.videoFeedBack = i == null ? 0 : i.intValue();
                    // 100 is the type of the editable comment option built in showFeedbackDialog,
                    // so the typed comment is sent only when that option is checked; for example,
                    // type 2 with [4, 100] sends videoFeedBack 4 plus the comment, and with [4]
                    // the comment is dropped.
                    if (slnReports.contains(100)) {
                        itemFeedback.feedBackComment = feedBackComment;
                    }
                    break;
                case 3:
                    itemFeedback.feedbackType = 3;
                    itemFeedback.slnFeedBacks = slnReports;
                    if (slnReports.contains(100)) {
                        itemFeedback.feedBackComment = feedBackComment;
                    }
                    break;
                case 4:

                    itemFeedback.feedbackType = 4;
                    itemFeedback.slnFeedBacks = slnReports;
                    if (slnReports.contains(100)) {
                        itemFeedback.feedBackComment = feedBackComment;
                    }
                    break;
                case 5:
                    itemFeedback.feedbackType = 5;
                    itemFeedback.slnReports = slnReports;
                    if (slnReports.contains(100)) {
                        itemFeedback.feedBackComment = feedBackComment;
                    }
                    break;
            }
            itemFeedBackReq.itemFeedBack = itemFeedback;

            // FeedbackResponseMapper reduces the response to a success flag; the call runs on the
            // IO scheduler and results arrive on the Android main thread, so subscribers can
            // update views directly.
            return Pb_In_Service.itemFeedBackRxJava(itemFeedBackReq)
                    .map(FeedbackResponseMapper.INSTANCE)
                    .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // 点赞踩
        public final Observable<PB_Feedback$ItemActionResp> submitItemAction(long itemID, boolean isDo, boolean isUpdate, int subAction, int itemType, EventParams eventParams, TrackHandler trackHandler, boolean isHindi, Function0<Unit> onSuccess) {
            // Returns the raw response with no scheduler changes, so the caller chooses threads;
            // ItemActionCallback runs on each response and reports tracking and calls onSuccess
            // only for error code 0.
            PB_Feedback$ItemActionReq itemActionReq = new PB_Feedback$ItemActionReq();
            // isDo takes priority over isUpdate: (true, any) gives 1, (false, true) gives 3 and
            // (false, false) gives 2; submitVideoAction uses the same mapping.
            itemActionReq.actionType = isDo ? 1 : isUpdate ? 3 : 2;
            itemActionReq.subAction = subAction;
            itemActionReq.itemType = itemType;
            itemActionReq.itemID = itemID;
            return Pb_In_Service.itemkActionRxJava(itemActionReq).doOnNext(new ItemActionCallback<>(subAction, isDo, isUpdate, itemID, isHindi, eventParams, trackHandler, onSuccess));
        }

        /**
         * Unlike submitItemAction, the response is mapped to ApiResult and moved to the IO and
         * main threads, and no tracking event is reported.
         */
        public final Observable<ApiResult<Object>> submitVideoAction(String videoID, boolean isDo, boolean isUpdate, Integer num) {
            PB_Feedback$ItemVideoActionReq itemVideoActionReq = new PB_Feedback$ItemVideoActionReq();
            Logger.d("FeedbackHelper", isDo ? "do" : isUpdate ? "update" : "undo");
            itemVideoActionReq.actionType = isDo ? 1 : isUpdate ? 3 : 2;
            // A null num is sent as subAction 0.
            itemVideoActionReq.subAction = num == null ? 0 : num.intValue();
            itemVideoActionReq.videoID = videoID;
            return Pb_In_Service.itemkVideoActionRxJava(itemVideoActionReq)
                    .map(VideoActionResponseMapper.INSTANCE)
                    .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }

    /**
     * If resultDialog already exists it is reset, reshown and the method returns, so the new
     * arguments are not used and the ask guide is not opened; the submit handler keeps the values
     * captured on the first call. Otherwise options are built from feedbackType and source, and a
     * new dialog is created, cached and shown before the ask guide may open.
     */
    public final void showFeedbackDialog(Context context, TrackHandler trackHandler, int feedbackType, String vid, Long searchId, long itemId, Long parentSearchId, int sourceType, String askGuideText, String source, EventParams eventParams, Function0<Unit> onClosed) {
        OptionInputDialog answerOptionInputDialog = this.resultDialog;
        if (answerOptionInputDialog != null) {
            if (answerOptionInputDialog != null) {
                int i = 0;
                // Every option is deselected, and each editable one has its text box emptied and
                // made non-focusable, so a reopened dialog starts blank with no input focus.
                for (Object obj : answerOptionInputDialog.options) {
                    // Guards against the running index wrapping past Integer.MAX_VALUE into
                    // negative values.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AnswerOption answerOption = (AnswerOption) obj;
                    answerOptionInputDialog.deselectOption(i);
                    if (answerOption.editable) {
                        // getOrNull tolerates itemViews being shorter than options; a missing view
                        // is simply skipped.
                        View view = CollectionsKt.getOrNull(answerOptionInputDialog.itemViews, i);
                        if (view != null) {
                            EditText editText = (EditText) view.findViewById(app.homework.solve.R.id.et_user_input);
                            editText.setText("");
                            editText.setFocusable(false);
                            editText.setCursorVisible(false);
                            editText.setFocusableInTouchMode(false);
                        }
                    }
                    i++;
                }
            }
            OptionInputDialog dialog2 = this.resultDialog;
            if (dialog2 != null) {
                dialog2.show();
                return;
            }
            return;
        }
        List<AnswerOption> items = new ArrayList<>();
        String title = null;
        String subtitle = null;
        // An unmatched feedbackType leaves items empty and title null; each matched case appends
        // the editable comment option (type 100, up to 200 characters) last.
        switch (feedbackType) {
            case 2:
                // Option order for type 2 depends on source: "related" gives 6, 3, 4, 5, 7, 8,
                // 100; "knowledge" gives 4, 5, 7, 8, 6, 100; "course" gives 4, 5, 7, 8, 100; any
                // other value, including null, gives 3, 4, 5, 7, 8, 100.
                if (Intrinsics.areEqual(source, "related")) {
                    AnswerOption.Builder builder = new AnswerOption.Builder();
                    builder.content = context.getResources().getString(app.homework.solve.R.string.video_feedback_type_6);
                    builder.type = 6;
                    // AnswerOption takes the builder's fields in constructor order, so fields left
                    // unset keep the Builder defaults.
                    items.add(new AnswerOption(builder.content, builder.editable, builder.hint, builder.suffix, builder.maxLength, builder.selected, builder.type));

                }
                title = context.getResources().getString(app.homework.solve.R.string.video_feedback_title);
                if (!Intrinsics.areEqual(source, "knowledge") && !Intrinsics.areEqual(source, "course")) {
                    AnswerOption.Builder builder = new AnswerOption.Builder();
                    builder.content = context.getResources().getString(app.homework.solve.R.string.video_feedback_type_3);
                    builder.type = 3;
                    items.add(new AnswerOption(builder.content, builder.editable, builder.hint, builder.suffix, builder.maxLength, builder.selected, builder.type));
                }
                AnswerOption.Builder builder = new AnswerOption.Builder();
                builder.content = context.getResources().getString(app.homework.solve.R.string.video_feedback_type_4);
                builder.type = 4;
                items.add(new AnswerOption(builder.content, builder.editable, builder.hint, builder.suffix, builder.maxLength, builder.selected, builder.type));

                AnswerOption.Builder builder1 = new AnswerOption.Builder();
                builder1.content = context.getResources().getString(app.homework.solve.R.string.video_feedback_type_5);
                builder1.type = 5;
                items.add(new AnswerOption(builder1.content, builder1.editable, builder1.hint, builder1.suffix, builder1.maxLength, builder1.selected, builder1.type));

                AnswerOption.Builder builder2 = new AnswerOption.Builder();
                builder2.content = context.getResources().getString(app.homework.solve.R.string.video_feedback_type_7);
                builder2.type = 7;
                items.add(new AnswerOption(builder2.content, builder2.editable, builder2.hint, builder2.suffix, builder2.maxLength, builder2.selected, builder2.type));

                AnswerOption.Builder builder3 = new AnswerOption.Builder();
                builder3.content = context.getResources().getString(app.homework.solve.R.string.video_feedback_type_8);
                builder3.type = 8;
                items.add(new AnswerOption(builder3.content, builder3.editable, builder3.hint, builder3.suffix, builder3.maxLength, builder3.selected, builder3.type));

                if (Intrinsics.areEqual(source, "knowledge")) {
                    AnswerOption.Builder builder4 = new AnswerOption.Builder();
                    builder4.content = context.getResources().getString(app.homework.solve.R.string.video_feedback_type_6);
                    builder4.type = 6;
                    items.add(new AnswerOption(builder4.content, builder4.editable, builder4.hint, builder4.suffix, builder4.maxLength, builder4.selected, builder4.type));
                }

                AnswerOption.Builder builder5 = new AnswerOption.Builder();
                builder5.content = context.getResources().getString(app.homework.solve.R.string.feedback_option_comment);
                builder5.editable = true;
                builder5.maxLength = 200;
                builder5.hint = context.getResources().getString(app.homework.solve.R.string.feedback_comment_hint);
                // This type value is what submitItemFeedback checks before attaching the typed
                // comment.
                builder5.type = 100;
                items.add(new AnswerOption(builder5.content, builder5.editable, builder5.hint, builder5.suffix, builder5.maxLength, builder5.selected, builder5.type));

                break;

            // Types 3 and 4 share one option list (4, 5, 100); the dialog still receives the
            // original feedbackType.
            case 3:
            case 4:
                title = context.getResources().getString(app.homework.solve.R.string.solution_feedback_title);
                AnswerOption.Builder builder6 = new AnswerOption.Builder();
                builder6.content = context.getResources().getString(app.homework.solve.R.string.solution_feedback_type_4);
                builder6.type = 4;
                items.add(new AnswerOption(builder6.content, builder6.editable, builder6.hint, builder6.suffix, builder6.maxLength, builder6.selected, builder6.type));

                AnswerOption.Builder builder7 = new AnswerOption.Builder();
                builder7.content = context.getResources().getString(app.homework.solve.R.string.solution_feedback_type_5);
                builder7.type = 5;
                items.add(new AnswerOption(builder7.content, builder7.editable, builder7.hint, builder7.suffix, builder7.maxLength, builder7.selected, builder7.type));


                AnswerOption.Builder builder8 = new AnswerOption.Builder();
                builder8.content = context.getResources().getString(app.homework.solve.R.string.feedback_option_comment);
                builder8.type = 100;
                builder8.editable = true;
                builder8.maxLength = 200;
                builder8.hint = context.getResources().getString(app.homework.solve.R.string.feedback_comment_hint);
                items.add(new AnswerOption(builder8.content, builder8.editable, builder8.hint, builder8.suffix, builder8.maxLength, builder8.selected, builder8.type));

                break;

            // Only type 5 sets a subtitle; the other cases pass null.
            case 5:
                title = context.getResources().getString(app.homework.solve.R.string.report_dialog_title);
                subtitle = context.getResources().getString(app.homework.solve.R.string.report_dialog_subtitle);

                AnswerOption.Builder builder9 = new AnswerOption.Builder();
                builder9.content = context.getResources().getString(app.homework.solve.R.string.report_reason_type_1);
                builder9.type = 1;
                items.add(new AnswerOption(builder9.content, builder9.editable, builder9.hint, builder9.suffix, builder9.maxLength, builder9.selected, builder9.type));

                AnswerOption.Builder builder10 = new AnswerOption.Builder();
                builder10.content = context.getResources().getString(app.homework.solve.R.string.report_reason_type_2);
                builder10.type = 2;
                items.add(new AnswerOption(builder10.content, builder10.editable, builder10.hint, builder10.suffix, builder10.maxLength, builder10.selected, builder10.type));

                AnswerOption.Builder builder11 = new AnswerOption.Builder();
                builder11.content = context.getResources().getString(app.homework.solve.R.string.report_reason_type_3);
                builder11.type = 3;
                items.add(new AnswerOption(builder11.content, builder11.editable, builder11.hint, builder11.suffix, builder11.maxLength, builder11.selected, builder11.type));

                AnswerOption.Builder builder12 = new AnswerOption.Builder();
                builder12.content = context.getResources().getString(app.homework.solve.R.string.report_reason_type_4);
                builder12.type = 4;
                items.add(new AnswerOption(builder12.content, builder12.editable, builder12.hint, builder12.suffix, builder12.maxLength, builder12.selected, builder12.type));

                AnswerOption.Builder builder13 = new AnswerOption.Builder();
                builder13.content = context.getResources().getString(app.homework.solve.R.string.report_reason_type_5);
                builder13.type = 5;
                items.add(new AnswerOption(builder13.content, builder13.editable, builder13.hint, builder13.suffix, builder13.maxLength, builder13.selected, builder13.type));

                AnswerOption.Builder builder14 = new AnswerOption.Builder();
                builder14.content = context.getResources().getString(app.homework.solve.R.string.feedback_option_comment);
                builder14.type = 100;
                builder14.editable = true;
                builder14.maxLength = 200;
                builder14.hint = context.getResources().getString(app.homework.solve.R.string.feedback_comment_hint);
                items.add(new AnswerOption(builder14.content, builder14.editable, builder14.hint, builder14.suffix, builder14.maxLength, builder14.selected, builder14.type));

                break;

        }

        // Submit callback that the dialog invokes with the checked options; it reads and writes
        // the helper's submitting and requestSubscription fields and captures this call's
        // arguments.
        final class SubmitClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                CheckedItem result = (CheckedItem) obj;
                // A null result is ignored, and so is any click while a request is live.
                if (result != null) {
                    if (!submitting) {
                        Logger.d("press submit " + result);
                        // Without network a toast is shown and submitting stays false, so the user
                        // can submit again.
                        if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getInstance())) {
                            LogBuilder.showToast(BaseApplication.Companion, app.homework.solve.R.string.toast_no_network, ToastUtils.INSTANCE, BaseApplication.Companion.getInstance(), Toast.LENGTH_SHORT);
                        } else {
                            // Set before subscribing, so a second click that arrives while the
                            // request is in flight is dropped.
                            submitting = true;
                            // The request uses the type from the dialog result, not feedbackType,
                            // and sends parentSearchId as its searchId, while searchId only goes
                            // to the capture objects. Success and error each get their own
                            // FeedbackCapture built from the same arguments, and the success
                            // consumer also receives the checked result.
                            requestSubscription = FeedbackHelper.api
                                    .submitItemFeedback(itemId, result.feedBackType, vid, result.getCheckedList(), parentSearchId, sourceType, result.getExtraStr())
                                    .subscribe(new FeedbackResultConsumer(new FeedbackCapture(FeedbackHelper.this, feedbackType, source, trackHandler, eventParams, vid, itemId, parentSearchId, searchId), result), new FeedbackErrorConsumer(new FeedbackCapture(FeedbackHelper.this, feedbackType, source, trackHandler, eventParams, vid, itemId, parentSearchId, searchId)));
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            /**
             * super(1) declares the arity of this Function1.
             */
            SubmitClickHandler(Context context) {
                super(1);
            }
        }

        SubmitClickHandler clickHandler = new SubmitClickHandler(context);

        // The dialog receives this handler and the option list; title and subtitle may be null.
        OptionInputDialog dialog = new OptionInputDialog(context, feedbackType, title, subtitle, items, clickHandler);

        // Runs on every dismissal of the cached dialog, including after it has been reused.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // onClosed runs first and must not be null; then a request still in flight is
                // disposed so its consumers get no result, and submitting is cleared. An already
                // disposed request leaves submitting untouched here.
                onClosed.invoke();
                Disposable subscription = requestSubscription;
                if (subscription != null) {
                    if (subscription.isDisposed()) {
                        subscription = null;
                    }
                    if (subscription != null) {
                        subscription.dispose();
                        submitting = false;
                    }
                }
            }
        });

        // Caching the dialog here is what sends later calls down the reuse path at the top of this
        // method.
        resultDialog = dialog;
        OptionInputDialog optionInputDialog = resultDialog;
        if (optionInputDialog != null) {
            optionInputDialog.show();
        }

        // With the switch on, the ask guide opens only when the tracked current activity is a
        // SearchResultActivity. With it off, it opens only when context is a FragmentActivity. In both cases the
        // feedback dialog is already showing when this is checked.
        if (FeatureSwitch.isEnabled()) {
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            if (!(currentActivity instanceof SearchResultActivity)) {
                currentActivity = null;
            }
            SearchResultActivity searchResultActivity = (SearchResultActivity) currentActivity;
            if (searchResultActivity == null) {
                return;
            }
            // ViewModelProvider scopes the presenter to the activity, so repeated calls reach the
            // same UgcQuestionPresenter for that activity.
            new ViewModelProvider(searchResultActivity).get(UgcQuestionPresenter.class).showUgcAskGuideDialog(itemId, askGuideText);
        } else {
            if (!(context instanceof FragmentActivity)) {
                context = null;
            }
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (fragmentActivity == null) {
                return;
            }
            new ViewModelProvider(fragmentActivity).get(UgcQuestionPresenter.class).showUgcAskGuideDialog(itemId, askGuideText);
        }
    }

    // Applies the default values of source and eventParams where the mask marks them as omitted.
    public static void showFeedbackDialog$default(FeedbackHelper helper, Context context, TrackHandler trackHandler, int feedbackType, String vid, Long searchId, long itemId, Long parentSearchId, int sourceType, String askGuideText, String source, EventParams eventParams, Function0 onClosed, int mask) {
        // Example: mask 0x600 sets both bits and passes null for source and eventParams; other
        // mask bits are ignored here.
        helper.showFeedbackDialog(context, trackHandler, feedbackType, vid, searchId, itemId, parentSearchId, sourceType, askGuideText, (mask & 0x200) != 0 ? null : source, (mask & 0x400) != 0 ? null : eventParams, onClosed);
    }

    /**
     * Shows nothing when context is not a FragmentActivity.
     */
    public final void showHintDialog(Context context) {

        FragmentActivity fragmentActivity = (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
        if (fragmentActivity != null) {
            HintDialog hintDialog3 = new HintDialog(fragmentActivity);
            hintDialog3.setIcon(Integer.valueOf(app.homework.solve.R.drawable.ic_feedback_hint));
            hintDialog3.setTitle(null, Integer.valueOf(app.homework.solve.R.string.feedback_hint_title));
            hintDialog3.setConfirmText(Integer.valueOf(app.homework.solve.R.string.feedback_hint_confirm), null);
            // The confirm callback only dismisses the dialog; the values it receives are not used.
            hintDialog3.setResultCallback(new HintDialogDismisser(hintDialog3));
            hintDialog3.show();
        }
    }


}
