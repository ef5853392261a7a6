/*
 * Binds one question thread to its row and builds the data that its impression and click events
 * carry. The constructor walks the view's context chain to the hosting AppCompatActivity, so
 * impressions follow that activity's lifecycle. onBindItem reads the stored seen-count from the
 * shared repo and subtracts it from the thread's answer count to get the badge number. It also
 * blurs the image of flagged questions, then hands one EventParams to both the impression callback
 * and the click action. markAnswersRead writes the current count back, which brings the next
 * bind's badge to zero.
 */
package app.ugc.me.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.time.RelativeTimeFormatter;
import app.ugc.filter.UgcFilterConfig;
import app.ugc.qa.EventParams;
import app.ugc.qa.ReviewStatusMapper;
import app.view.effect.ViewUtils;

import com.cyrerio.uikit.roundview.RoundTextView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrozo.business.ugc.me.viewitem.QuestionViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcAnswer;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestion;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;
import tracking.report.EventReporter;

/**
 * Row of the user's own questions: the question image, its class, subject and time, the number of
 * answers and a badge with the answers that came in since the user last opened the thread. The
 * count of answers seen is kept per question in the "ugc_kv" repo.
 */
public final class QuestionViewHolder extends BaseViewHolder2 {
    /**
     * Tied to the host activity's lifecycle when one is found, otherwise built with no lifecycle.
     */
    public final ImpressionLifecycleTracker lifecycleTracker;
    /**
     * Created on first lookup; a lookup that found nothing stores null, which reads as a miss, so
     * it is repeated next time.
     */
    public HashMap viewCache;

    public QuestionViewHolder(View view) {
        super(view);
        AppCompatActivity lifecycleHost = null;
        Context context = view.getContext();
        // A ContextThemeWrapper around the activity is unwrapped once; a context that is not a
        // wrapper ends the walk with no host.
        while (context != null) {
            if (context instanceof AppCompatActivity) {
                lifecycleHost = (AppCompatActivity) context;
                break;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        this.lifecycleTracker = lifecycleHost != null ? new ImpressionLifecycleTracker(lifecycleHost.getLifecycle()) : new ImpressionLifecycleTracker();
    }

    public View findChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.itemView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * One repo shared by every holder, opened on first use.
     */
    public static KevaRepo readStore;

    public static KevaRepo readStore() {
        if (readStore == null) {
            readStore = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "ugc_kv");
        }
        return readStore;
    }

    /**
     * Question id 42 gives "answers_read_42"; a thread with no question uses "answers_read_0".
     */
    public static String readKey(Model_SSUGC$UgcQuestionThread thread) {
        return "answers_read_" + (thread.question != null ? thread.question.id : 0L);
    }

    /**
     * A thread with no answers list counts as 0 answers.
     */
    public static int answerCount(Model_SSUGC$UgcQuestionThread thread) {
        return thread.answers != null ? thread.answers.size() : 0;
    }

    /** Remembers every answer of the thread as seen. */
    public final void markAnswersRead(Model_SSUGC$UgcQuestionThread thread) {
        // Storing the current count makes the next bind compute zero new answers until more
        // arrive.
        readStore().keva.storeInt(readKey(thread), answerCount(thread));
    }

    /** Shows the number of new answers on the badge; 0 hides it. */
    public final void updateAnswerBadge(int newAnswers) {
        RoundTextView badge = (RoundTextView) findChildView(R.id.a8b);
        // The caller clamps at 0, so any count that is not positive hides the badge.
        if (newAnswers > 0) {
            badge.setText("+" + newAnswers);
            ViewUtils.setViewVisibility(badge, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(badge, View.GONE);
        }
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        QuestionViewItem item = (QuestionViewItem) adapterItem;
        if (item == null) {
            return;
        }
        Model_SSUGC$UgcQuestionThread thread = item.getThread();
        Model_SSUGC$UgcQuestion question = thread.question;
        int answers = answerCount(thread);
        // With 5 answers and 3 stored, the badge shows "+2"; a thread never opened has 0 stored,
        // so all its answers count as new; if fewer answers than stored remain, max keeps it at 0.
        int newAnswers = Math.max(0, answers - readStore().getInt(readKey(thread), 0));
        ((TextView) findChildView(R.id.a_2)).setText(answers + " " + this.context.getString(R.string.a_4));
        String image = question != null && question.content != null ? question.content.image : null;
        // A question without an image parses an empty Uri rather than failing.
        Uri uri = Uri.parse(image == null ? "" : image);
        // Illegal (30) or reported (50) questions are shown blurred.
        boolean blurred = question != null && (question.state == 30 || question.state == 50);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setUri(uri);
        controllerBuilder.setTapToRetryEnabled(true);
        // Blurred rows load through their own request, box-blurred with radius 15 and decoded as
        // ARGB_8888, and show the overlay frame that the other rows hide.
        if (blurred) {
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            requestBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(15));
            ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
            decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
            requestBuilder.setImageDecodeOptions(new ImageDecodeOptions(decodeOptionsBuilder));
            controllerBuilder.setImageRequest(requestBuilder.build());
            ((FrameLayout) findChildView(R.id.ii)).setVisibility(View.VISIBLE);
        } else {
            ((FrameLayout) findChildView(R.id.ii)).setVisibility(View.GONE);
        }
        ((SimpleDraweeView) findChildView(R.id.a3l)).setController(controllerBuilder.build());
        // A blurred question never shows a badge, though the event still reports whether new
        // answers exist.
        updateAnswerBadge(blurred ? 0 : newAnswers);
        // The timestamp is in seconds, so it is scaled to milliseconds and measured against server
        // time rather than the device clock.
        long currentServerTime = ServiceRegistry.getService(IMainService.class).getCurrentServerTime();
        ((TextView) findChildView(R.id.a6c)).setText(RelativeTimeFormatter.INSTANCE.formatRelativeTime((question != null ? question.timestamp : 0L) * 1000, currentServerTime));
        int subject = question != null ? question.subject : 0;
        TextView subjectView = (TextView) findChildView(R.id.a_q);
        // Subject 1000 hides the view, but its name is still set.
        subjectView.setVisibility(subject == 1000 ? View.GONE : View.VISIBLE);
        subjectView.setText(UgcFilterConfig.getSubjectName(subject));
        int grade = question != null ? question.grade : 0;
        ((TextView) findChildView(R.id.a84)).setText(UgcFilterConfig.getGradeName(grade));
        ((TextView) findChildView(R.id.a98)).setVisibility(View.GONE);
        // Null when there is no question, which the mapper turns into a review status.
        Integer questionState = question != null ? Integer.valueOf(question.state) : null;
        String reviewStatus = ReviewStatusMapper.toReviewStatus(questionState);
        String failReason = "";
        if ("failed".equals(reviewStatus)) {
            // Only a failed review gets a reason: state 30 gives "illegal", 50 gives "reported",
            // any other state gives "other".
            failReason = questionState != null && questionState == 30 ? "illegal" : questionState != null && questionState == 50 ? "reported" : "other";
        }
        // Stays null when the thread has no answers list; an empty list gives an empty array.
        JsonArray answerArray = null;
        List<Model_SSUGC$UgcAnswer> list = thread.answers;
        if (list != null) {
            answerArray = new JsonArray();
            for (Model_SSUGC$UgcAnswer answer : list) {
                JsonObject answerObject = new JsonObject();
                answerObject.add("answer_id", new JsonPrimitive(answer.id));
                answerObject.add("userId", new JsonPrimitive(answer.user != null ? answer.user.id : 0L));
                answerArray.add(answerObject);
            }
        }
        // The same params serve both the impression callback and the click action.
        EventParams eventParams = new EventParams(reviewStatus, failReason, question != null ? Long.valueOf(question.id) : null, Integer.valueOf(grade), Integer.valueOf(subject), questionState, Integer.valueOf(answers), Boolean.valueOf(newAnswers > 0), question != null ? Long.valueOf(question.point) : null, answerArray, "", blurred);
        // Impressions are measured on the row's ImpressionConstraintLayout.
        this.lifecycleTracker.trackImpression(null, (ImpressionConstraintLayout) findChildView(R.id.ei), new QuestionItemCallback(item, eventParams), null);
        // A mutable box holding this bind's new-answer count, handed to the click action.
        IntRef firstLoadRef = new IntRef();
        firstLoadRef.element = newAnswers;
        this.itemView.setOnClickListener(EventReporter.toClickListener(new QuestionItemClickAction(this, item, eventParams, firstLoadRef)));
    }
}
