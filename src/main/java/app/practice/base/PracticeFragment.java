/*
 * Base page for one question. In onActivityCreated it reads the index, total and mode from its
 * arguments. It then fetches the question from the activity-scoped view model of viewModelClass
 * and draws it with refreshQuestion. In practicing mode the options get a listener from the
 * subclass and the cover and subtitle are hidden. Otherwise the options are marked against
 * getSelectedAnswer and the cover and subtitle are shown. When the channel flag is on, a long
 * press on R.id.s0 opens the debug dialog.
 */
package app.practice.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.base.page.ChannelConfig;
import com.outline.text.builder.LogBuilder;
import app.view.effect.ViewUtils;
import app.homework.solve.R;
import app.practice.model.Answer;
import app.practice.model.PracticeBase;
import app.practice.model.SinglePractice;
import app.practice.option.OptionItemView;
import app.practice.option.OptionSelectListener;
import app.util.MetaDataReader;

import com.edu.ev.latex.android.LaTeXtView;
import com.edu.ev.latex.android.data.OptionValue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class PracticeFragment<U, T extends PracticeViewModel<U>> extends BaseFragment {

    public abstract OptionSelectListener createOptionListener();

    public abstract void onQuestionMissing();

    public final T getViewModel() {
        return this.viewModel;
    }

    public final SinglePractice getQuestion() {
        return this.question;
    }

    public final int getQuestionIndex() {
        return this.questionIndex;
    }

    /**
     * Passed to ViewModelProvider with the activity as owner, so all pages in the same activity
     * share one view model instance.
     */
    public final Class<T> viewModelClass;
    /**
     * True selects the answering layout in refreshQuestion, and false the review layout.
     */
    public boolean inPracticing;
    public SinglePractice question;
    public T viewModel;
    /**
     * Starts at -1 from the constructor. refreshQuestion blanks the counter while it is negative.
     */
    public int questionIndex;
    public int questionTotal;

    @Override
    public int fragmentLayoutId() {
        return R.layout.hz;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached view lookups so they do not outlive the destroyed view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing question_index keeps the current value, which is -1 by default. A missing
            // question_total reads as 0 and blanks the counter.
            questionIndex = arguments.getInt("question_index", questionIndex);
            questionTotal = arguments.getInt("question_total");
            arguments.getLong("practices_id");
            inPracticing = arguments.getBoolean("in_practicing");
        }
        FragmentActivity requireActivity = requireActivity();
        // Scoped to the activity, so this page sees the same questions as the activity and its
        // sibling pages.
        viewModel = new ViewModelProvider(requireActivity).get(viewModelClass);
        PracticeBase question = viewModel.getQuestion(questionIndex);
        // A missing question calls the subclass hook and skips both rendering and the debug
        // listener.
        if (question == null) {
            onQuestionMissing();
            return;
        }
        // The cast requires the view model to return a SinglePractice at this index.
        this.question = (SinglePractice) question;
        refreshQuestion();
        BaseApplication application = BaseApplication.Companion.getInstance();
        // The debug channel flag is read once from the manifest metadata and cached.
        if (!ChannelConfig.initialized) {
            Object channel = MetaDataReader.from(application).get("meta_umeng_channel");
            // Only the channel values local_test and automation enable debugging. Any other value,
            // or none at all, leaves it off.
            ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.initialized = true;
        }
        LogBuilder.appendAndLog(LogBuilder.builder("isDebugEnable: "), ChannelConfig.debugEnable, "ChannelUtil");
        if (ChannelConfig.debugEnable) {
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.s0);
            if (linearLayout != null) {
                linearLayout.setOnLongClickListener(new FragmentDebugLongClickListener(this));
            }
        }
    }

    /**
     * Returns null by default, so the review branch marks no option unless a subclass overrides
     * this.
     */
    public Answer getSelectedAnswer() {
        return null;
    }

    public void refreshQuestion() {
        // For example, index 0 with total 5 shows "1" and "/5". An index of -1 or a total of 0
        // shows blanks.
        if (questionIndex < 0 || questionTotal <= 0) {
            TextView indexView = (TextView) _$_findCachedViewById(R.id.w5);
            if (indexView != null) {
                indexView.setText("");
            }
            TextView totalView = (TextView) _$_findCachedViewById(R.id.x7);
            if (totalView != null) {
                totalView.setText("");
            }
        } else {
            TextView indexView = (TextView) _$_findCachedViewById(R.id.w5);
            if (indexView != null) {
                indexView.setText(String.valueOf(questionIndex + 1));
            }
            TextView totalView = (TextView) _$_findCachedViewById(R.id.x7);
            if (totalView != null) {
                totalView.setText("/" + questionTotal);
            }
        }
        LaTeXtView titleView = (LaTeXtView) _$_findCachedViewById(R.id.w8);
        if (titleView != null) {
            // Turns each &nbsp; entity into a plain space before LaTeX rendering. The false
            // argument makes the match case-sensitive.
            titleView.setLaTeXText(StringsKt.replace(question.title, "&nbsp;", " ", false));
        }
        // 8 is the value of View.GONE.
        Integer goneVisibility = 8;
        if (inPracticing) {
            LinearLayout optionsLayout = (LinearLayout) _$_findCachedViewById(R.id.v2);
            if (optionsLayout != null) {
                Iterable optionValues = question.option.getOption_values();
                if (optionValues != null) {
                    OptionItemView optionItemView;
                    for (OptionValue optionValue : (Iterable<OptionValue>) optionValues) {
                        optionItemView = new OptionItemView((LinearLayout) _$_findCachedViewById(R.id.v2), optionValue);
                        optionItemView.bind();
                        // A new listener is requested for every option and attached only when it
                        // is non-null.
                        OptionSelectListener listener = createOptionListener();
                        if (listener != null) {
                            optionItemView.listener = listener;
                        }
                    }
                }
            }
            LinearLayout coverLayout = (LinearLayout) _$_findCachedViewById(R.id.vy);
            if (coverLayout != null) {
                ViewUtils.setVisibility(coverLayout, goneVisibility);
            }
            LinearLayout subtitleLayout = (LinearLayout) _$_findCachedViewById(R.id.x0);
            if (subtitleLayout != null) {
                ViewUtils.setVisibility(subtitleLayout, goneVisibility);
            }
        } else {
            LinearLayout optionsLayout = (LinearLayout) _$_findCachedViewById(R.id.v2);
            if (optionsLayout != null) {
                Iterable optionValues = question.option.getOption_values();
                if (optionValues != null) {
                    OptionItemView optionItemView;
                    for (OptionValue optionValue : (Iterable<OptionValue>) optionValues) {
                        optionItemView = new OptionItemView((LinearLayout) _$_findCachedViewById(R.id.v2), optionValue);
                        optionItemView.bind();
                        Answer selectedAnswer = getSelectedAnswer();
                        // With no selected answer, the options are bound but left unmarked.
                        if (selectedAnswer != null) {
                            // The chosen option is marked right or wrong against the first item's expected answer.
                            if (Intrinsics.areEqual(selectedAnswer.answer, optionValue.getKey())) {
                                if (Intrinsics.areEqual(selectedAnswer.answer, question.items.get(0).itemName)) {
                                    optionItemView.showCorrect();
                                } else {
                                    optionItemView.showWrong();
                                }
                            } else {
                                // Options other than the chosen one get the l9 background.
                                View view = optionItemView.container;
                                view.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l9));
                            }
                        }
                    }
                }
            }
            LinearLayout coverLayout = (LinearLayout) _$_findCachedViewById(R.id.vy);
            if (coverLayout != null) {
                ViewUtils.setVisibility(coverLayout, View.VISIBLE);
            }
            LaTeXtView coverView = (LaTeXtView) _$_findCachedViewById(R.id.vx);
            if (coverView != null) {
                coverView.setLaTeXText(question.cover);
            }
            LinearLayout subtitleLayout = (LinearLayout) _$_findCachedViewById(R.id.x0);
            if (subtitleLayout != null) {
                ViewUtils.setVisibility(subtitleLayout, View.VISIBLE);
            }
            LaTeXtView subtitleView = (LaTeXtView) _$_findCachedViewById(R.id.wz);
            if (subtitleView != null) {
                subtitleView.setLaTeXText(question.subtitle);
            }
        }
        // A null hint, or one for which StringsKt.isBlank is true, hides the hint view.
        boolean hasHint = true;
        String hint = question.hint;
        if (hint == null || StringsKt.isBlank(hint)) {
            hasHint = false;
        }
        if (!hasHint) {
            hint = null;
        }
        if (hint != null) {
            // 0 is View.VISIBLE.
            ViewUtils.setVisibility((TextView) _$_findCachedViewById(R.id.aa3), 0);
            ((TextView) _$_findCachedViewById(R.id.aa3)).setText(hint);
            return;
        }
        // Hides the hint view when there is no usable hint.
        ViewUtils.setVisibility((TextView) _$_findCachedViewById(R.id.aa3), 8);
    }

    /**
     * The index and total start at -1 until the arguments supply them.
     */
    public PracticeFragment(Class<T> cls) {
        this.viewModelClass = cls;
        this.questionIndex = -1;
        this.questionTotal = -1;
    }
}
