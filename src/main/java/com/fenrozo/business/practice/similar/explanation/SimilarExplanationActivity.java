/*
 * Shows the explanations of a weak or similar practice as pages inside BasePracticeActivity, and
 * reports an analytics event when a question page is shown. setupPractice reads the type, practice
 * id and start index from the intent and observes the QuestionViewModel result. When a Section
 * arrives it goes to showPractice; loading and error results show retry views instead. buildPages
 * keeps only SinglePractice and ChoicePractice items, so page numbers and item indices can differ,
 * and itemIndexForPage converts one to the other before reportDetailShown reads the item.
 */
package com.fenrozo.business.practice.similar.explanation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.tabs.TabLayout;

import app.base.page.BaseFragment;
import app.practice.base.BasePracticeActivity;
import app.practice.model.ChoicePractice;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.practice.model.SinglePractice;
import app.practice.similar.testing.SimilarPractice;
import app.practice.similar.question.PracticeQuestionFragment;
import app.practice.similar.question.QuestionViewModel;
import app.practice.similar.question.ReviewQuestionFragment;
import app.keyboard.KeyedValue;
import app.util.AppUtils;
import tracking.report.EventReporter;
import app.router.RouteBuilder;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * Similar practice explanation.
 */

public final class SimilarExplanationActivity extends BasePracticeActivity<SimilarPractice, QuestionViewModel> {

    public HashMap _$_findViewCache;

    /**
     * Holds the static route helper; it is built with a null marker because the companion
     * constructor takes one.
     */
    public static final Companion Companion = new SimilarExplanationActivity.Companion(
        (DefaultConstructorMarker) null);

    @Override
    public void setupPractice() {
        // All three extras default to 0 when they are absent.
        final int type = this.getIntent().getIntExtra("type", 0);
        final long practiceId = this.getIntent().getLongExtra("practice_id", 0L);
        final int index = this.getIntent().getIntExtra("index", 0);
        // The view model has to be set here, before getViewModel() is used on the following lines.
        setViewModel(new ViewModelProvider(this).get(QuestionViewModel.class));

        ((QuestionViewModel) this.getViewModel()).setQuestion(type, practiceId);
        ((QuestionViewModel) this.getViewModel()).getResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                KeyedValue it = (KeyedValue) value;
                // A DefaultKeyValue carries the loaded Section in its value field, and the start
                // index from the intent is passed along with it.
                if (it instanceof KeyedValue.DefaultKeyValue) {
                    SimilarExplanationActivity.this.showPractice((Section) it.value,
                        index);
                    // Only when the screen opens at index 0 is page 0 reported here, mapped to an
                    // item index; for example, items [Other, Single] report item 1.
                    if (index == 0) {
                        SimilarExplanationActivity.this.reportDetailShown(SimilarExplanationActivity.this.itemIndexForPage(index));
                    }
                } else if (it instanceof KeyedValue.ValueOnlyWrapper) {
                    // ValueOnlyWrapper shows the retry-loading state and NamedValue the
                    // retry-error state; any other subtype is ignored.
                    AppUtils.showRetryLoading(SimilarExplanationActivity.this, null, 1, null);
                } else if (it instanceof KeyedValue.NamedValue) {
                    AppUtils.showRetryError(SimilarExplanationActivity.this, null, 1, null);
                }
            }
        });
        ((QuestionViewModel) this.getViewModel()).loadResult();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The base handling runs first; then the tab position is treated as a page number and
        // mapped to an item index before reporting.
        super.onTabSelected(tab);
        if (tab != null) {
            this.reportDetailShown(this.itemIndexForPage(tab.getPosition()));
        }
    }

    /**
     * Maps a pager page to its index in the section items by counting only SinglePractice and
     * ChoicePractice items, the same ones buildPages turns into pages. Example: items [Single,
     * Other, Choice] give pages 0 and 1, and position 1 skips item 1 and returns 2. With no
     * section, no items, or a position past the last page, the position comes back unchanged.
     */
    private int itemIndexForPage(int position) {
        Section practice = this.getCurrentPractice();
        if (practice == null || practice.items == null) {
            return position;
        }
        int page = 0;
        for (int i = 0; i < practice.items.size(); ++i) {
            PracticeBase item = practice.items.get(i);
            if (item instanceof SinglePractice || item instanceof ChoicePractice) {
                if (page == position) {
                    return i;
                }
                ++page;
            }
        }
        return position;
    }

    @Override
    public List<BaseFragment> buildPages(Section data) {
        List<BaseFragment> newPages = new ArrayList<>();
        int size = data.items.size();

        for(int i = 0; i < size; ++i) {
            PracticeBase item = data.items.get(i);
            BaseFragment page;
            if (item instanceof SinglePractice) {
                page = PracticeQuestionFragment.Companion.newInstance(i, data.sectionId);
            } else {
                if (!(item instanceof ChoicePractice)) {
                    continue;
                }

                page = ReviewQuestionFragment.Companion.newInstance(i, data.sectionId);
            }

            newPages.add(page);
        }

        return newPages;
    }

    /**
     * Payload fields equal to 0 are left out of the event, while board is always sent. Without a
     * SimilarPractice payload only the item fields and practice_type can appear.
     */
    public final void reportDetailShown(int index) {
        Section practice = this.getCurrentPractice();
        Object payloadObject;
        if (practice != null) {
            payloadObject = practice.payload;
        } else {
            payloadObject = null;
        }

        // Any payload that is not a SimilarPractice, or a missing section, is treated as no
        // payload.
        SimilarPractice payload = (SimilarPractice) (payloadObject instanceof SimilarPractice ? payloadObject : null);
        TrackEvent event = TrackEvent.create("mock_practice_result_detail_show");
        if (payload != null) {
            int subject = payload.subject;
            if (subject != 0) {
                event.putString("subject", String.valueOf(subject));
            }

            event.putString("board", String.valueOf(payload.board));
            int grade = payload.grade;
            if (grade != 0) {
                // The grade is sent under the key "class".
                event.putString("class", String.valueOf(grade));
            }

            long examId = payload.examId;
            if (examId != 0L) {
                event.putLong("exam_id", examId);
            }

            long mockId = payload.mockId;
            if (mockId != 0L) {
                event.putLong("mock_id", mockId);
            }
        }

        Section currentPractice = this.getCurrentPractice();
        if (currentPractice != null) {
            List<PracticeBase> items = currentPractice.items;
            if (items != null) {
                // index must be an item index within items, such as the value from
                // itemIndexForPage. is_correct is 1 when isOptionSelected returns true for that
                // item, and 0 otherwise.
                PracticeBase practiceBase = items.get(index);
                if (practiceBase != null) {
                    event.putLong("item_id", practiceBase.id);
                    event.putInt("is_correct", ((QuestionViewModel) this.getViewModel()).isOptionSelected(practiceBase) ? 1 : 0);
                }
            }
        }

        // A questionIndex of 0 adds no practice_type, 1 sends "weak", and any other value sends
        // "similar".
        if (((QuestionViewModel) this.getViewModel()).getQuestionIndex() != 0) {
            event.putString("practice_type", ((QuestionViewModel) this.getViewModel()).getQuestionIndex() == 1 ? "weak" : "similar");
        }

        EventReporter.report(this, event);
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created on the first request and reused afterwards, so later calls
        // return the same instance.
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("practice_detail"));
        }

        return this.getCurPageInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only wraps super.onCreate in begin and end traces.
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }


        /**
         * Puts the same keys that setupPractice reads, so type, practiceId and index reach the new
         * screen under the names it expects.
         */
        public final void openExplanation(Activity context, int type, long practiceId,
            int index) {
            RouteBuilder route = RouteBuilder.createHolder(context, "//practice/mock_similar_explanation");
            route.intent.putExtra("type", type);
            route.intent.putExtra("practice_id", practiceId);
            route.intent.putExtra("index", index);
            route.open();
        }

    }
}
