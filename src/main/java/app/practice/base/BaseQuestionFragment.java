/*
 * Renders one choice question in a paged practice flow, either while the user is answering or in
 * review mode. Subclasses supply the view-model class, the option click listener, the selected
 * answer and the handling for a missing question. onActivityCreated reads the page arguments and
 * fetches the question from an activity-scoped view model. It then calls updateQuestionView, which
 * fills the counter, the LaTeX title, the option rows and the hint. In review mode each option is
 * styled by comparing the selected answer with the first item of the question, and debug channels
 * also get a long-click handler on the root layout.
 */
package app.practice.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.homework.solve.R;

import com.edu.ev.latex.android.LaTeXtView;
import com.edu.ev.latex.android.data.OptionValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.base.page.BaseFragment;
import app.base.page.ChannelConfig;
import app.base.BaseApplication;
import app.util.MetaDataReader;
import app.practice.model.Answer;
import app.practice.model.ChoicePractice;
import app.practice.model.PracticeBase;
import app.practice.option.ImageOptionSelectListener;
import app.practice.option.ImageOptionView;
import app.view.effect.ViewUtils;
import com.outline.text.builder.LogBuilder;

/**
 * U is the view model's own type parameter; T is the concrete view model, passed in as
 * viewModelClass because generic types are erased at runtime and the provider needs a Class
 * object.
 */
public abstract class BaseQuestionFragment<U, T extends PracticeViewModel<U>> extends BaseFragment {

  public T viewModel;
  public ChoicePractice question;
  /**
   * True while the user is still answering, so options get no right or wrong styling and the
   * analysis block stays hidden; false switches updateQuestionView to review mode.
   */
  public boolean inPracticing;
  public final Class<T> viewModelClass;
  public int questionIndex;
  public int questionTotal;

  public BaseQuestionFragment(Class<T> viewModelClass) {
    this.viewModelClass = viewModelClass;
    // -1 means the value was not supplied; the index is replaced only when the arguments contain
    // one, and updateQuestionView blanks the counter while either value is out of range.
    questionIndex = -1;
    questionTotal = -1;
  }

  @Override
  public int fragmentLayoutId() {
    return R.layout.i8;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      questionIndex = arguments.getInt("question_index", questionIndex);
      // A missing total reads as 0, which also blanks the counter because the counter needs a
      // total above zero.
      questionTotal = arguments.getInt("question_total");
      // the practice id is read but not used here
      arguments.getLong("practices_id");
      inPracticing = arguments.getBoolean("in_practicing");
    }
    FragmentActivity activity = requireActivity();
    // Scoped to the activity, so every question fragment hosted by the same activity gets the same
    // view model instance and question list.
    viewModel = new ViewModelProvider(activity).get(viewModelClass);

    // A null result goes to the subclass hook and skips all view setup, including the debug
    // long-click.
    PracticeBase practice = viewModel.getQuestion(questionIndex);
    if (practice == null) {
      onQuestionUnavailable();
    } else {
      // The cast requires the view model to hold a ChoicePractice at this index.
      question = (ChoicePractice) practice;
      updateQuestionView();

      // the channel is read once; test channels enable the debug long-click
      BaseApplication application = BaseApplication.Companion.getInstance();
      if (!ChannelConfig.debugChecked) {
        Object channel = MetaDataReader.from(application).get("meta_umeng_channel");
        ChannelConfig.debugEnabled =
          Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
        ChannelConfig.debugChecked = true;
      }
      LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
      if (ChannelConfig.debugEnabled) {
        LinearLayout root = (LinearLayout) _$_findCachedViewById(R.id.s0);
        if (root != null) {
          root.setOnLongClickListener(new BaseDebugLongClickListener(this));
        }
      }
    }
  }

  public abstract void onQuestionUnavailable();

  public void updateQuestionView() {
    TextView indexView = (TextView) _$_findCachedViewById(R.id.w5);
    TextView totalView = (TextView) _$_findCachedViewById(R.id.x7);
    // questionIndex is zero-based, so index 2 with total 10 shows "3" and "/10"; an index of -1 or
    // a total of 0 clears both labels.
    if (questionIndex >= 0 && questionTotal > 0) {
      if (indexView != null) {
        indexView.setText(String.valueOf(questionIndex + 1));
      }
      if (totalView != null) {
        totalView.setText("/" + questionTotal);
      }
    } else {
      if (indexView != null) {
        indexView.setText("");
      }
      if (totalView != null) {
        totalView.setText("");
      }
    }

    LaTeXtView titleView = (LaTeXtView) _$_findCachedViewById(R.id.w8);
    if (titleView != null) {
      // &nbsp; entities become plain spaces before the title is rendered as LaTeX.
      titleView.setLaTeXText(question.title.replace("&nbsp;", " "));
    }

    LinearLayout options = (LinearLayout) _$_findCachedViewById(R.id.v2);
    // In answering mode options are built with only their text and listener, and both the extra
    // section and the analysis section are hidden.
    if (inPracticing) {
      if (options != null) {
        Iterable optionValues = question.option.getOption_values();
        if (optionValues != null) {
          int index = 0;
          for (Object item : optionValues) {
            OptionValue option = (OptionValue) item;
            // The third argument is true only for the first option, at index 0.
            ImageOptionView optionView = new ImageOptionView(options, option, index == 0);

            optionView.valueView.setLaTeXText(optionView.option.getValue());
            // The listener is fetched again for each option; a null from the subclass leaves the
            // option view's listener field unchanged.
            ImageOptionSelectListener listener = getOptionClickListener();
            if (listener != null) {
              optionView.listener = listener;
            }
            index++;
          }
        }
      }
      LinearLayout extraLayout = (LinearLayout) _$_findCachedViewById(R.id.vy);
      if (extraLayout != null) {
        ViewUtils.setViewVisibility(extraLayout, View.GONE);
      }
      LinearLayout analysisLayout = (LinearLayout) _$_findCachedViewById(R.id.x0);
      if (analysisLayout != null) {
        ViewUtils.setViewVisibility(analysisLayout, View.GONE);
      }
    } else {
      if (options != null) {
        ViewUtils.setViewVisibility(options, View.VISIBLE);
      }
      if (options != null) {
        Iterable optionValues = question.option.getOption_values();
        if (optionValues != null) {
          int index = 0;
          for (Object item : optionValues) {
            OptionValue option = (OptionValue) item;
            ImageOptionView optionView = new ImageOptionView(options, option, index == 0);

            optionView.valueView.setLaTeXText(optionView.option.getValue());

            Answer selectedItem = getSelectedOption();
            if (selectedItem != null) {
              // The option whose key equals the chosen answer is styled right or wrong by
              // comparing it with the name of the question's first item; e.g. with options A, B,
              // C, answer B and first item name B, option B gets the correct style while A and C
              // get the plain l9 background and normal icon.
              if (Intrinsics.areEqual(selectedItem.answer, option.getKey())) {
                if (Intrinsics.areEqual(selectedItem.answer, question.items.get(0).itemName)) {
                  // 答对
                  optionView.container.setBackground(
                    ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.la));

                  FrameLayout frame = optionView.frame;
                  frame.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l5));
                  frame.setSelected(true);

                  optionView.markIcon.setImageResource(optionView.selectedIconRes);
                  optionView.divider.setTransparent();
                  ViewUtils.setViewVisibility(optionView.checkIcon, View.VISIBLE);
                  optionView.checkIcon.setImageResource(R.drawable.ln);
                } else {
                  // 答错
                  optionView.container.setBackground(
                    ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.lc));

                  FrameLayout frame = optionView.frame;
                  frame.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l7));
                  frame.setSelected(true);

                  optionView.markIcon.setImageResource(optionView.selectedIconRes);
                  optionView.divider.clearTint();
                  ViewUtils.setViewVisibility(optionView.checkIcon, View.VISIBLE);
                  optionView.checkIcon.setImageResource(R.drawable.lv);
                }
              } else {
                // 未答到
                optionView.container.setBackground(
                  ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l9));
                optionView.markIcon.setImageResource(optionView.normalIconRes);
              }
            }

            ImageOptionSelectListener listener = getOptionClickListener();
            if (listener != null) {
              optionView.listener = listener;
            }
            index++;
          }
        }
      }
      // Review mode keeps the extra section hidden but shows the analysis block, filled from the
      // question's subtitle.
      LinearLayout extraLayout = (LinearLayout) _$_findCachedViewById(R.id.vy);
      if (extraLayout != null) {
        ViewUtils.setViewVisibility(extraLayout, View.GONE);
      }
      LinearLayout analysisLayout = (LinearLayout) _$_findCachedViewById(R.id.x0);
      if (analysisLayout != null) {
        ViewUtils.setViewVisibility(analysisLayout, View.VISIBLE);
      }
      LaTeXtView analysisView = (LaTeXtView) _$_findCachedViewById(R.id.wz);
      if (analysisView != null) {
        analysisView.setLaTeXText(question.subtitle);
      }
    }

    // The hint label is shown only when the hint is non-null and contains a non-whitespace
    // character; otherwise it is set to GONE.
    String description = question.hint;
    if (description != null && !StringsKt.isBlank(description)) {
      ViewUtils.setViewVisibility((TextView) _$_findCachedViewById(R.id.aa3), View.VISIBLE);
      ((TextView) _$_findCachedViewById(R.id.aa3)).setText(description);
    } else {
      ViewUtils.setViewVisibility((TextView) _$_findCachedViewById(R.id.aa3), View.GONE);
    }
  }

  public abstract ImageOptionSelectListener getOptionClickListener();

  /**
   * Returning null means no answer was chosen, which leaves every option without review styling.
   */
  public Answer getSelectedOption() {
    return null;
  }

  public final T getViewModel() {
    return viewModel;
  }

  public final ChoicePractice getQuestion() {
    return question;
  }

  public final int getQuestionIndex() {
    return questionIndex;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops view lookups tied to the destroyed view hierarchy.
    _$_clearFindViewByIdCache();
  }

}
