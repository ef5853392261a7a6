/*
 * Shows one marked practice question with its options and reveals the answer on demand.
 * onActivityCreated takes the activity-scoped MarkedSolutionViewModel and observes its solution
 * LiveData. Each posted SinglePractice is rendered by showSolution, which draws the title, builds
 * a view for each option value and sorts those views into correctOptions and wrongOptions. Tapping
 * the frame then marks those lists, shows the answer and analysis sections, and hides the tapped
 * view. onDestroyView clears the view cache and both lists.
 */
package app.practice.marked.explanation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LiveData;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import tracking.report.EventReporter;
import app.view.effect.ViewUtils;
import app.homework.solve.R;
import app.practice.model.ItemRef;
import app.practice.model.SinglePractice;
import app.practice.option.OptionItemView;

import com.edu.ev.latex.android.LaTeXtView;
import com.edu.ev.latex.android.data.OptionValue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import tracking.page.PageInfo;

public final class MarkedExplanationFragment extends BaseFragment {

  /**
   * newInstance stores the item id in the arguments under "item_id_key".
   */
  public static final ArgsFactory Companion = new ArgsFactory(null);
  /**
   * Created lazily and keyed by view id. It is cleared in onDestroyView so that views from a
   * destroyed hierarchy are not returned.
   */
  public HashMap _$_findViewCache;
  public MarkedSolutionViewModel viewModel;

  /**
   * Views that get showCorrect on reveal. This list and wrongOptions are cleared only in
   * onDestroyView.
   */
  public final List<OptionItemView> correctOptions = new ArrayList();

  public final List<OptionItemView> wrongOptions = new ArrayList();
  /**
   * Attached in showSolution and removed when the answer is revealed. The scroll is posted so it
   * runs after the layout pass that changed the size.
   */
  public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      ScrollView scrollView = (ScrollView) _$_findCachedViewById(R.id.a0_);
      if (scrollView != null) {
        scrollView.post(new Runnable() {
          @Override
          public final void run() {
            ScrollView target = (ScrollView) _$_findCachedViewById(R.id.a0_);
            if (target != null) {
              // Keep the content scrolled to the bottom while it grows.
              target.fullScroll(130);
            }
          }
        });
      }
    }
  };

  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = this._$_findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  public View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    // A cached null counts as a miss, so views not found are looked up again.
    View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
    if (view == null) {
      View view2 = getView();
      // Returns null before onCreateView or after the view is destroyed.
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      this._$_findViewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  public int fragmentLayoutId() {
    return R.layout.hq;
  }

  public PageInfo getPageInfo() {
    // Creates the page info once and reuses it afterwards.
    if (getCurPageInfo() == null) {
      setCurPageInfo(PageInfo.create("practice_detail"));
    }
    return getCurPageInfo();
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // Scoped to the activity, so the fragment shares the instance that the activity loads.
      this.viewModel = new ViewModelProvider(activity).get(MarkedSolutionViewModel.class);
      Bundle arguments = getArguments();
      if (arguments != null) {
        Long.valueOf(arguments.getLong("item_id_key"));
      }
      MarkedSolutionViewModel markedSolutionViewModel = this.viewModel;
      if (markedSolutionViewModel != null) {
        LiveData solutionData = markedSolutionViewModel.getSolutionLiveData();
        if (solutionData != null) {
          // Observing with the view lifecycle owner stops delivery once the view is destroyed.
          solutionData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object p1) {
              showSolution((SinglePractice) p1);
            }
          });
        }
        return;
      }
      return;
    }
    // With no hosting activity, this throws a NullPointerException.
    Intrinsics.throwNpe();
    throw null;
  }

  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
    this.correctOptions.clear();
    this.wrongOptions.clear();
  }

  public final void showSolution(SinglePractice practice) {
    ScrollView scrollView = (ScrollView) _$_findCachedViewById(R.id.a0_);
    if (scrollView != null) {
      scrollView.addOnLayoutChangeListener(this.layoutChangeListener);
    }
    LaTeXtView laTeXtView = (LaTeXtView) _$_findCachedViewById(R.id.w8);
    if (laTeXtView != null) {
      // The text is passed to the LaTeX view with each "&nbsp;" replaced by a plain space,
      // compared case-sensitively.
      laTeXtView.setLaTeXText(StringsKt.replace(practice.title, "&nbsp;", " ", false));
    }
    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.v2);
    if (linearLayout != null) {
      List<ItemRef> items = practice.items;
      // Name of the first ItemRef, compared with option keys to find the correct option. It stays
      // null when items is null, empty or starts with null, and then no option is marked on
      // reveal.
      String itemName = null;
      if (items != null) {
        if (items.isEmpty()) {
          items = null;
        }
        if (items != null) {
          ItemRef firstItem = items.get(0);
          if (firstItem != null) {
            itemName = firstItem.itemName;
          }
        }
      }
      Iterable<OptionValue> options = practice.option.getOption_values();
      if (options != null) {
        for (OptionValue optionValue : options) {
          OptionItemView optionItemView = new OptionItemView((LinearLayout) _$_findCachedViewById(R.id.v2), optionValue);
          optionItemView.bind();
          MarkedSolutionViewModel markedSolutionViewModel = this.viewModel;
          // The user's last submitted key. It is read from the view model, which sets it before
          // posting the solution.
          String submitKey = markedSolutionViewModel != null ? markedSolutionViewModel.getLastSubmitAnswerKey() : null;
          if (submitKey == null) {
            submitKey = "";
          }
          // Example: a submitted key of "B" with a correct key of "A" marks B selected and puts it
          // in wrongOptions. A gets the l9 background and, through the check below, joins
          // correctOptions.
          if (Intrinsics.areEqual(submitKey, optionValue.getKey())) {
            optionItemView.setSelected(true);
            if (itemName != null) {
              if (Intrinsics.areEqual(submitKey, itemName)) {
                this.correctOptions.add(optionItemView);
              } else {
                this.wrongOptions.add(optionItemView);
              }
            }
          } else {
            // Only options the user did not submit get the l9 background.
            optionItemView.container.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l9));
          }
          // The correct option is added whether or not it was selected.
          if (!(itemName == null || !Intrinsics.areEqual(optionValue.getKey(), itemName))) {
            this.correctOptions.add(optionItemView);
          }
        }
      }
    }
    FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.dd);
    if (frameLayout != null) {
      // On tap, marks the options and reveals the answer and analysis.
      final class RevealSolutionAction extends Lambda implements Function1 {
        RevealSolutionAction() {
          super(1);
        }

        @Override
        public Object invoke(Object p1) {
          View clickedView = (View) p1;
          ScrollView solutionScroll = (ScrollView) _$_findCachedViewById(R.id.a0_);
          if (solutionScroll != null) {
            // Stops auto-scroll so that the sections revealed here do not pull the view to the
            // bottom.
            solutionScroll.removeOnLayoutChangeListener(layoutChangeListener);
          }
          Iterator<OptionItemView> correctIterator = correctOptions.iterator();
          while (correctIterator.hasNext()) {
            correctIterator.next().showCorrect();
          }
          Iterator<OptionItemView> wrongIterator = wrongOptions.iterator();
          while (wrongIterator.hasNext()) {
            wrongIterator.next().showWrong();
          }
          LinearLayout answerLayout = (LinearLayout) _$_findCachedViewById(R.id.vy);
          if (answerLayout != null) {
            ViewUtils.setVisibility(answerLayout, View.VISIBLE);
          }
          LaTeXtView answerView = (LaTeXtView) _$_findCachedViewById(R.id.vx);
          if (answerView != null) {
            answerView.setLaTeXText(practice.cover);
          }
          LinearLayout analysisLayout = (LinearLayout) _$_findCachedViewById(R.id.x0);
          if (analysisLayout != null) {
            ViewUtils.setVisibility(analysisLayout, View.VISIBLE);
          }
          LaTeXtView analysisView = (LaTeXtView) _$_findCachedViewById(R.id.wz);
          if (analysisView != null) {
            analysisView.setLaTeXText(practice.subtitle);
          }
          if (clickedView != null) {
            // Hides the tapped view so the reveal cannot be triggered again from it.
            ViewUtils.setVisibility(clickedView, View.GONE);
          }
          return Unit.INSTANCE;
        }
      }
      frameLayout.setOnClickListener(EventReporter.clickListener(new RevealSolutionAction()));
    }
  }

  public static final class ArgsFactory {
    /**
     * The marker argument is ignored.
     */
    public ArgsFactory(DefaultConstructorMarker marker) {
    }

    public final MarkedExplanationFragment newInstance(long itemId) {
      MarkedExplanationFragment fragment = new MarkedExplanationFragment();
      Bundle bundle = new Bundle();
      bundle.putLong("item_id_key", itemId);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
