/*
 * Inflates a similar-practice card for one question. The card's title is the first weak point and
 * its score line comes from the quiz item count. Its button starts similar testing through the
 * hosting MockExplanationActivity and passes a callback. When that callback is invoked with the
 * correct and total counts, it rewrites the same card: the title is reset, the button text
 * changes, and the score line is recoloured with a percentage. The root is inflated but not
 * attached, so the caller must add getRoot() to a parent.
 */
package app.mocktest.explanation.related;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.homework.solve.R;

import com.welsato.h.mock_exam.proto.PB_Mock_Exam$PracticeSimilarInfo;
import com.fenrozo.business.practice.mocktest.explanation.MockExplanationActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;

public final class SimilarPracticeHolder {
    public final PB_Mock_Exam$PracticeSimilarInfo info;
    public final View root;
    public final TextView practiceButton;
    public final TextView titleView;
    public final TextView scoreView;

    public SimilarPracticeHolder(ViewGroup viewGroup, PB_Mock_Exam$PracticeSimilarInfo practiceSimilarInfo, long questionId) {
        this.info = practiceSimilarInfo;
        // Inflated with attachToRoot false: the parent only supplies layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hi, viewGroup, false);
        this.root = inflate;
        this.titleView = (TextView) inflate.findViewById(R.id.a71);
        this.scoreView = (TextView) this.root.findViewById(R.id.a7h);
        this.practiceButton = (TextView) this.root.findViewById(R.id.a6o);
        List<String> weakPoints = this.info.weakPoints;
        // getOrNull yields null for a null or empty list, leaving the title empty instead of
        // throwing.
        this.titleView.setText(weakPoints != null ? (String) CollectionsKt.getOrNull(weakPoints, 0) : null);
        // Strings are taken from the application's resources rather than the parent's context.
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        int i = R.string.su;
        // The count is converted to text and formatted into the su string, e.g. 12 becomes "12".
        String valueOf = String.valueOf(this.info.quizItemCount);
        this.scoreView.setText(resources.getString(i, valueOf));
        this.practiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = view.getContext();
                // Clicks from any other context type are ignored, so no testing starts.
                MockExplanationActivity activity = (MockExplanationActivity) (!(context instanceof MockExplanationActivity)
                        ? null : context);
                if (activity != null) {
                    // Receives the practice result and shows the score as a percentage.
                    final class ResultCallback extends Lambda implements Function2 {
                        /**
                         * Constructed with arity 2. The two arguments arrive boxed, hence the
                         * Number casts below.
                         */
                        @Override
                        public Object invoke(Object o1, Object o2) {
                            int correctCount = ((Number) o1).intValue();
                            int totalCount = ((Number) o2).intValue();
                            SimilarPracticeHolder holder = SimilarPracticeHolder.this;
                            TextView title = holder.titleView;
                            List<String> weakPoints = holder.info.weakPoints;
                            // The title is set again from the first weak point, exactly as in the
                            // constructor.
                            title.setText(weakPoints != null ? (String) CollectionsKt.getOrNull(weakPoints, 0) : null);
                            holder.practiceButton.setText(R.string.wc);
                            int percent;
                            // Integer division truncates: 7 correct of 9 gives 700 / 9 = 77. A
                            // total of 0 yields 0 instead of dividing by zero.
                            if (totalCount > 0) {
                                percent = correctCount * 100 / totalCount;
                            } else {
                                percent = 0;
                            }
                            TextView score;
                            String string;
                            // The boundary is inclusive, so 8 of 10 gives 80, which takes the ct
                            // colour and the wa string, while 79 takes ek and wb.
                            if (percent >= 80) {
                                TextView target = holder.scoreView;
                                LogBuilder.setTextColorRes(BaseApplication.instance, R.color.ct, target);
                                score = holder.scoreView;
                                string = BaseApplication.Companion.getInstance().getResources()
                                        .getString(R.string.wa, percent + "%");
                            } else {
                                TextView target = holder.scoreView;
                                LogBuilder.setTextColorRes(BaseApplication.instance, R.color.ek, target);
                                score = holder.scoreView;
                                string = BaseApplication.Companion.getInstance().getResources()
                                        .getString(R.string.wb, percent + "%");
                            }
                            score.setText(string);
                            // Unit is returned to satisfy the Function2 contract; the result
                            // carries no data.
                            return Unit.INSTANCE;
                        }

                        public ResultCallback() {
                            super(2);
                        }
                    }
                    // The question id is captured from the constructor, so each card starts
                    // testing for its own question.
                    activity.startSimilarTesting(questionId, new ResultCallback());
                }
            }
        });
    }

    public final View getRoot() {
        return this.root;
    }
}
