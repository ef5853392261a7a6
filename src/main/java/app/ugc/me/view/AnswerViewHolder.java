/*
 * Binds one AnswerViewItem row. It first finds the current user's own answer in the item's thread.
 * From the question and answer states it decides whether the question image is blurred, then fills
 * the image, status badge, relative time, subject and grade views. It builds one EventParams from
 * the same data and hands it both to an impression callback registered with the lifecycle tracker
 * and to the row's click action. Child views are found through findChildView, which caches them by
 * id. The tracker follows the hosting activity's lifecycle when one can be found.
 */
package app.ugc.me.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.homework.solve.R;

import app.time.RelativeTimeFormatter;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.service.registry.ServiceRegistry;
import app.ugc.filter.UgcFilterConfig;
import app.ugc.qa.EventParams;
import app.ugc.qa.ReviewStatusMapper;
import app.user.dao.UserEntity;
import app.view.effect.ViewUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcAnswer;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestion;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionContent;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcUser;
import com.fenrozo.business.ugc.me.viewitem.AnswerViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.cyrerio.uikit.roundview.RoundTextView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import tracking.report.EventReporter;

public final class AnswerViewHolder extends BaseViewHolder2 {
    /**
     * Created once per holder and reused on every bind, so each bind registers a new callback on
     * the same tracker.
     */
    public final ImpressionLifecycleTracker lifecycleTracker;
    /**
     * Created lazily on the first lookup and keyed by boxed view id.
     */
    public HashMap viewCache;

    public View findChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is indistinguishable from a miss, so an id absent from the layout is
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.itemView;
            if (root == null) {
                // Returns null without caching when the holder has no item view.
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public AnswerViewHolder(View view) {
        super(view);
        ComponentActivity lifecycleHost;
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an AppCompatActivity is found; a null context or a
        // non-wrapper context stops the search with no host.
        while (true) {
            if (context != null) {
                if (context instanceof AppCompatActivity) {
                    lifecycleHost = (AppCompatActivity) context;
                    break;
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("find non-ContextWrapper in view: ");
                    sb.append(context);
                    Log.w("ViewUtils", sb.toString());
                    lifecycleHost = null;
                    break;
                }
            } else {
                lifecycleHost = null;
                break;
            }
        }
        // With a host, impressions follow the activity's lifecycle; otherwise a tracker without a
        // lifecycle is used.
        this.lifecycleTracker = lifecycleHost != null ? new ImpressionLifecycleTracker(lifecycleHost.getLifecycle()) : new ImpressionLifecycleTracker();
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        boolean blurred;
        AnswerViewItem answerViewItem = (AnswerViewItem) adapterItem;
        // A null item binds nothing, leaving the views as they were from the previous bind.
        if (answerViewItem != null) {
            Model_SSUGC$UgcQuestionThread thread = answerViewItem.getThread();
            UserEntity currentUser = ServiceRegistry.getService(IUserService.class).getCurrentUser();
            // With no signed-in user the id is 0, so the first answer whose user is missing or has
            // id 0 is treated as the user's own.
            long currentUserId = currentUser != null ? currentUser.userId : 0L;
            // The current user's own answer in this thread, if any.
            Model_SSUGC$UgcAnswer answer = null;
            List<Model_SSUGC$UgcAnswer> list = thread.answers;
            if (list != null) {
                for (Model_SSUGC$UgcAnswer candidate : list) {
                    long userId = 0L;
                    if (candidate != null) {
                        Model_SSUGC$UgcUser ugcUser = candidate.user;
                        if (ugcUser != null) {
                            userId = ugcUser.id;
                        }
                    }
                    // Only the first matching answer is used; later answers by the same user are
                    // ignored.
                    if (userId == currentUserId) {
                        answer = candidate;
                        break;
                    }
                }
            }
            ((TextView) findChildView(R.id.a_2)).setText(R.string.a_0);
            Model_SSUGC$UgcQuestion ugcQuestion = answerViewItem.getThread().question;
            Model_SSUGC$UgcQuestionContent content;
            String image;
            if (ugcQuestion != null && (content = ugcQuestion.content) != null) {
                image = content.image;
            } else {
                image = null;
            }
            // A missing image becomes an empty Uri rather than null, so the controller still
            // receives a Uri.
            Uri parse = Uri.parse(image == null ? "" : image);
            // Illegal (30) or reported (50) content is shown blurred.
            if (ugcQuestion != null && ugcQuestion.state == 30) {
                blurred = true;
            } else if (answer != null && answer.state == 30) {
                blurred = true;
            } else if (answer == null || answer.state != 50) {
                blurred = false;
            } else {
                blurred = true;
            }
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setUri(parse);
            controllerBuilder.setTapToRetryEnabled(true);
            if (blurred) {
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(parse);
                // Blur is applied as a Fresco postprocessor with radius 15, decoded as ARGB_8888.
                requestBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(15));
                ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
                decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
                requestBuilder.setImageDecodeOptions(new ImageDecodeOptions(decodeOptionsBuilder));
                // The explicit request overrides the plain Uri set above, so a blurred image is
                // loaded only through this request.
                controllerBuilder.setImageRequest(requestBuilder.build());
                ((FrameLayout) findChildView(R.id.ii)).setVisibility(View.VISIBLE);
            } else {
                ((FrameLayout) findChildView(R.id.ii)).setVisibility(View.GONE);
            }
            // The controller is rebuilt on every bind, so a recycled row always shows the current
            // item's image and blur.
            AbstractDraweeController controller = controllerBuilder.build();
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findChildView(R.id.a3l);
            simpleDraweeView.setController(controller);
            // The state-60 badge is suppressed whenever the image is blurred, even if the answer
            // is in that state.
            if (!blurred && answer != null && answer.state == 60) {
                ((RoundTextView) findChildView(R.id.a8b)).setText(context.getString(R.string.a9w));
                RoundTextView roundTextView = (RoundTextView) findChildView(R.id.a8b);
                ViewUtils.setViewVisibility(roundTextView, View.VISIBLE);
            } else {
                RoundTextView hiddenTextView = (RoundTextView) findChildView(R.id.a8b);
                ViewUtils.setViewVisibility(hiddenTextView, View.GONE);
            }
            long currentServerTime = ServiceRegistry.getService(IMainService.class).getCurrentServerTime();
            TextView timeView = (TextView) findChildView(R.id.a6c);
            // The question timestamp is multiplied by 1000 before being compared with the server
            // time; a missing question uses 0.
            timeView.setText(RelativeTimeFormatter.INSTANCE.formatRelativeTime((ugcQuestion != null ? ugcQuestion.timestamp : 0L) * 1000, currentServerTime));
            int subject = ugcQuestion != null ? ugcQuestion.subject : 0;
            TextView subjectView = (TextView) findChildView(R.id.a_q);
            // Subject 1000 hides the subject view, but its text is still set below.
            if (subject == 1000) {
                subjectView.setVisibility(View.GONE);
            } else {
                subjectView.setVisibility(View.VISIBLE);
            }
            String subjectName = UgcFilterConfig.getSubjectName(subject);
            TextView subjectTextView = (TextView) findChildView(R.id.a_q);
            subjectTextView.setText(subjectName);
            // A missing question yields grade 0 and subject 0, which are still looked up in
            // UgcFilterConfig and reported.
            int grade = ugcQuestion != null ? ugcQuestion.grade : 0;
            String gradeName = UgcFilterConfig.getGradeName(grade);
            TextView gradeView = (TextView) findChildView(R.id.a84);
            gradeView.setText(gradeName);
            TextView dividerView = (TextView) findChildView(R.id.a98);
            // The divider is hidden on every bind.
            dividerView.setVisibility(View.GONE);
            // A missing answer is mapped from a null state.
            String reviewStatus = ReviewStatusMapper.toReviewStatus(answer != null ? Integer.valueOf(answer.state) : null);
            String failReason = "";
            // failReason stays empty unless the status is "failed"; then state 30 gives "illegal",
            // 50 gives "reported", and any other state gives "other".
            if (Intrinsics.areEqual(reviewStatus, "failed") && Intrinsics.areEqual(ReviewStatusMapper.toReviewStatus(answer != null ? Integer.valueOf(answer.state) : null), "failed")) {
                Integer state = answer != null ? Integer.valueOf(answer.state) : null;
                if (state != null && state.intValue() == 30) {
                    failReason = "illegal";
                } else if (state != null && state.intValue() == 50) {
                    failReason = "reported";
                } else {
                    failReason = "other";
                }
            }
            Long questionId = ugcQuestion != null ? Long.valueOf(ugcQuestion.id) : null;
            Integer gradeValue = Integer.valueOf(grade);
            Integer subjectValue = Integer.valueOf(subject);
            Integer questionState = ugcQuestion != null ? Integer.valueOf(ugcQuestion.state) : null;
            List<Model_SSUGC$UgcAnswer> answers = answerViewItem.getThread().answers;
            List<Model_SSUGC$UgcAnswer> trackedAnswers = answerViewItem.getThread().answers;
            JsonArray answerArray;
            // A null answer list yields a null array rather than an empty one, while the count
            // passed below becomes 0.
            if (trackedAnswers != null) {
                answerArray = new JsonArray();
                int size = trackedAnswers.size();
                for (int index = 0; index < size; index++) {
                    long answerId = trackedAnswers.get(index).id;
                    Model_SSUGC$UgcUser user = trackedAnswers.get(index).user;
                    Long answerUserId = user != null ? Long.valueOf(user.id) : null;
                    JsonObject answerObject = new JsonObject();
                    Long boxedAnswerId = answerId;
                    // Each entry holds the answer id and its author's id; an answer with no user
                    // gets a JSON null userId.
                    answerObject.add("answer_id", boxedAnswerId == null ? JsonNull.INSTANCE : new JsonPrimitive(boxedAnswerId));
                    answerObject.add("userId", answerUserId == null ? JsonNull.INSTANCE : new JsonPrimitive(answerUserId));
                    answerArray.add(answerObject);
                }
            } else {
                answerArray = null;
            }
            // One EventParams instance is shared by the impression callback and the click action,
            // so both report the same values.
            EventParams eventParams = new EventParams(reviewStatus, failReason, questionId, gradeValue, subjectValue, questionState, answers != null ? Integer.valueOf(answers.size()) : Integer.valueOf(0), false, ugcQuestion != null ? Long.valueOf(ugcQuestion.point) : null, answerArray, "", blurred);
            ImpressionLifecycleTracker impressionLifecycleTracker = this.lifecycleTracker;
            ImpressionConstraintLayout impressionConstraintLayout = (ImpressionConstraintLayout) findChildView(R.id.ei);
            // The impression is tracked on the row's ImpressionConstraintLayout child.
            impressionLifecycleTracker.trackImpression(null, impressionConstraintLayout, new AnswerItemCallback(answerViewItem, eventParams), null);
            View view = this.itemView;
            // The click action is wrapped by EventReporter.toClickListener and replaces any
            // listener from an earlier bind.
            view.setOnClickListener(EventReporter.toClickListener(new AnswerItemClickAction(answerViewItem, eventParams)));
        }
    }
}
