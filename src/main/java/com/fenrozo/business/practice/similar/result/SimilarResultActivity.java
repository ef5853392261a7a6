/*
 * Shows the result page for a finished similar-question practice. onCreate may first rescale
 * display density on short screens, then picks an item or exam repository from the intent's type
 * and loads the practice record and each item's correctness. It fills in a score percentage, a
 * three-tier verdict panel and a five-column grid of numbered item cells. getPageInfo builds
 * tracking page info lazily from the same itemStates and record, so it relies on onCreate having
 * run first. View lookups go through findCachedView, which memoizes findViewById per id, and
 * openExplanation forwards the practice type, id and a zero-based item index to the explanation
 * screen.
 */
package com.fenrozo.business.practice.similar.result;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.homework.solve.R;
import app.practice.base.BasePracticeRepository;
import app.practice.model.CompletionState;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.practice.similar.ExamSimilarRepository;
import app.practice.similar.ItemSimilarRepository;
import app.practice.similar.testing.SimilarPractice;
import app.practice.similar.result.callback.FinishLambda;
import app.practice.similar.result.callback.FontScaleCallbacks;
import app.practice.similar.result.callback.IndexClickListener;
import app.practice.similar.result.callback.ViewClickListener;
import app.base.page.BaseActivity;
import tracking.page.PageInfo;
import tracking.report.EventReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * 对一组题的同类题的结果页
 */
public final class SimilarResultActivity extends BaseActivity {
    /**
     * Density and scaled density captured from the application's metrics before the first rescale;
     * these are static, so all instances share them. Zero means not yet captured, which is what
     * limits the capture and the callback registration to the first short-screen launch.
     */
    public static float baseDensity;
    public static float baseScaledDensity;

    public int practiceType;
    public long practiceId;
    /**
     * Pairs of item id and whether that item was fully completed, in the quiz's item order; filled
     * in onCreate and read by getPageInfo.
     */
    public List<Pair<Long, Boolean>> itemStates;
    public BasePracticeRepository<SimilarPractice> repository;
    public SimilarPractice practiceRecord;
    /**
     * Map from view id to looked-up view, created lazily by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public PageInfo getPageInfo() {
        // Page info is built once and stored through setCurPageInfo; later calls return the stored
        // object, so its values reflect the state at the first call.
        if (super.getCurPageInfo() == null) {
            PageInfo pageInfo = PageInfo.create("practice_finish");
            SimilarPractice record = practiceRecord;
            // Only non-zero record fields become params, so a missing record or unset fields just
            // leave those keys out.
            if (record != null) {
                int i = record.subject;
                if (i != 0) {
                    pageInfo.putParam("subject", String.valueOf(i));
                }
                int i2 = record.board;
                if (i2 != 0) {
                    pageInfo.putParam("board", String.valueOf(i2));
                }
                int i3 = record.grade;
                if (i3 != 0) {
                    pageInfo.putParam("class", String.valueOf(i3));
                }
                long j = record.examId;
                if (j != 0) {
                    pageInfo.params.values.put("exam_id", j);
                }
                long j2 = record.mockId;
                if (j2 != 0) {
                    pageInfo.params.values.put("mock_id", j2);
                }
            }
            int i4 = practiceType;
            if (i4 != 0) {
                // Type 1 reports "weak" and any other non-zero type reports "similar"; type 0 adds
                // no param.
                pageInfo.putParam("practice_type", i4 == 1 ? "weak" : "similar");
            }
            long[] jArr = new long[itemStates.size()];
            List arrayList = new ArrayList();
            int size = itemStates.size();
            // One pass collects every item id into jArr and the ids of items not marked correct
            // into arrayList; e.g. states (11,true),(12,false),(13,true) give item_list "[11, 12,
            // 13]", wrong_item_list "[12]", correct_num 2 and wrong_num 1.
            for (int i5 = 0; i5 < size; i5++) {
                Pair pair = (Pair) itemStates.get(i5);
                jArr[i5] = ((Number) pair.getFirst()).longValue();
                if (!((Boolean) pair.getSecond()).booleanValue()) {
                    arrayList.add(pair.getFirst());
                }
            }
            int size2 = jArr.length;
            pageInfo.params.values.put("item_num", size2);
            pageInfo.putParam("item_list", Arrays.toString(jArr));
            pageInfo.putParam("wrong_item_list", arrayList.toString());
            int length = jArr.length - arrayList.size();
            pageInfo.params.values.put("correct_num", length);
            int size3 = arrayList.size();
            pageInfo.params.values.put("wrong_num", size3);
            // The duration extra is in milliseconds and is reported as whole seconds, truncated,
            // so 65400 becomes 65; a missing or zero extra adds no param.
            long durationMillis = getIntent().getLongExtra("duration", 0);
            if (durationMillis != 0) {
                int durationSec = (int) (durationMillis / 1000);
                pageInfo.params.values.put("duration", durationSec);
            }
            super.setCurPageInfo(pageInfo);
        }
        return super.getCurPageInfo();
    }

    /**
     * 屏幕高度不足 560dp 时，按 638 的设计高度重新计算 density，将页面拉伸适配
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Start marker for the tracing agent; the matching end marker comes at the end of
        // onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.result.SimilarResultActivity", "onCreate", true);
        DisplayMetrics screenMetrics = getApplication().getResources().getDisplayMetrics();
        float screenHeightDp = screenMetrics.heightPixels / screenMetrics.density;
        if (screenHeightDp < 560f) {
            // Base values are read only while unset, before this method has changed any metrics,
            // so the ratio used below stays the device's original scaled-to-plain ratio.
            if (baseDensity == 0) {
                baseDensity = screenMetrics.density;
                baseScaledDensity = screenMetrics.scaledDensity;
                getApplication().registerComponentCallbacks(new FontScaleCallbacks(this));
            }
            // Example: 1000 px tall at density 2 is 500 dp, so density becomes 1000/638 ≈ 1.567
            // and densityDpi becomes (int)(160 × 1.567) = 250.
            float newDensity = screenMetrics.heightPixels / 638f;
            // Keeps the font scale: with base density 2.0 and scaled density 2.2, the ratio 1.1
            // carries over, giving about 1.724 at the new density of 1.567.
            float newScaledDensity = (baseScaledDensity/baseDensity) * newDensity;
            int newDensityDpi = (int)(160 * newDensity);
            screenMetrics.density = newDensity;
            screenMetrics.scaledDensity = newScaledDensity;
            screenMetrics.densityDpi = newDensityDpi;

            // Both the application's and this activity's metrics are rewritten, and this happens
            // before super.onCreate runs and before any view lookups below.
            DisplayMetrics resourceMetrics = getResources().getDisplayMetrics();
            resourceMetrics.density = newDensity;
            resourceMetrics.scaledDensity = newScaledDensity;
            resourceMetrics.densityDpi = newDensityDpi;
        }
        super.onCreate(bundle);

        practiceType = getIntent().getIntExtra("type", 0);
        practiceId = getIntent().getLongExtra("practice_id", 0);
        // Type 2 reads from the item-level repository; every other value, including the default 0,
        // uses the exam-level one.
        repository = practiceType == 2 ?
                ItemSimilarRepository.getInstance() :
                ExamSimilarRepository.getInstance();
        Section quiz = repository == null ? null : repository.getQuizById(practiceId);
        Object payload = quiz == null ? null : quiz.payload;
        // The record is kept only when the quiz payload is a SimilarPractice; otherwise it stays
        // null and getPageInfo skips the record params.
        practiceRecord = payload instanceof SimilarPractice ? (SimilarPractice) payload : null;
        CommonToolBar toolBar = (CommonToolBar) findCachedView(R.id.wy);
        if (toolBar != null) {
            toolBar.setLeftIconClick(new FinishLambda(this));
        }

        // An item counts as correct only if its answer record exists and is fully completed, so an
        // unanswered item counts as wrong; if the repository or quiz is missing the list stays
        // empty.
        List states = new ArrayList();
        if (repository != null) {
            Section quiz2 = repository.getQuizById(practiceId);
            if (quiz2 != null) {
                Map<Long, CompletionState> answers = repository == null ? null : repository.getAnswersByItem(practiceId);
                for (PracticeBase item : quiz2.items) {
                    CompletionState record =  answers == null ? null : answers.get(item.id);
                    boolean correct = record != null && record.allCompleted;
                    states.add(new Pair(item.id, correct));
                }
            }
        }
        itemStates = states;

        Iterable others = !itemStates.isEmpty() ? itemStates : null;
        int percent = 0;
        if (others != null) {
            List destination = new ArrayList();
            for (Object element : others) {
                if (((Boolean)((Pair)element).getSecond()).booleanValue()) {
                    destination.add(element);
                }
            }
            // The correct share is floored by integer division: 7 of 9 gives 700/9 = 77; an empty
            // list leaves 0.
            percent = destination.size() * 100 / itemStates.size();
        }

        ((TextView)findCachedView(R.id.wg)).setText(getString(R.string.u5, percent + "%"));

        // 81–100 gives EXCELLENT, 61–80 GREAT, anything lower POOR; so 77 is GREAT and 0 (also the
        // empty case) is POOR.
        ResultLevel level = 81 <= percent && 100 >= percent ? ResultLevel.EXCELLENT: 61 <= percent && 80 >= percent ? ResultLevel.GREAT : ResultLevel.POOR;
        switch (level) {
            case EXCELLENT:
                findCachedView(R.id.x6).setBackgroundResource(R.drawable.le);
                ((ImageView)findCachedView(R.id.ww)).setImageResource(R.drawable.li);
                ((TextView)findCachedView(R.id.wx)).setText(R.string.u7);
                ((TextView)findCachedView(R.id.wv)).setText(R.string.u6);
                break;
            case GREAT:
                findCachedView(R.id.x6).setBackgroundResource(R.drawable.lf);
                ((ImageView)findCachedView(R.id.ww)).setImageResource(R.drawable.lj);
                ((TextView)findCachedView(R.id.wx)).setText(R.string.u9);
                ((TextView)findCachedView(R.id.wv)).setText(R.string.u8);
                break;
            case POOR:
                findCachedView(R.id.x6).setBackgroundResource(R.drawable.lg);
                ((ImageView)findCachedView(R.id.ww)).setImageResource(R.drawable.ll);
                ((TextView)findCachedView(R.id.wx)).setText(R.string.ua);
                ((TextView)findCachedView(R.id.wv)).setText(R.string.u_);
                break;
        }

        // Each item gets a numbered cell in a five-column grid at row index/5 and column index%5,
        // both with weight 1; e.g. index 7 lands in row 1, column 2 and shows "8".
        int index = 0;
        Iterator iterator = itemStates.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index2 = index + 1;
            // Guards the counter against int overflow, as Kotlin's indexed iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair itemState = (Pair)item;
            View view = getLayoutInflater().inflate(R.layout.i3, null, false);
            GridLayout.Spec y = GridLayout.spec(index / 5, 1.0f);
            GridLayout.Spec x = GridLayout.spec(index % 5, 1.0f);
            GridLayout.LayoutParams i = new GridLayout.LayoutParams(y, x);
            ((GridLayout) findCachedView(R.id.bs)).addView(view, i);
            TextView answer = (TextView)view.findViewById(R.id.wf);
            answer.setText(String.valueOf(index2));
            // The listener gets the zero-based index while the label shows index + 1; the cell
            // background is chosen by the item's correctness.
            answer.setOnClickListener(EventReporter.wrapClick(new IndexClickListener(index, this)));
            answer.setBackground(
                ContextCompat.getDrawable(this, ((Boolean)itemState.getSecond()).booleanValue() ? R.drawable.kv : R.drawable.kw));
            index = index2;
        }
        TextView exit = (TextView)findCachedView(R.id.x8);
        if (exit != null) {
            exit.setOnClickListener(EventReporter.wrapClick(new ViewClickListener(this)));
        }
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.result.SimilarResultActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.i6;
    }

    @Override
    public String enterEventName() {
        return "mock_practice_result_show";
    }

    /**
     * Results are memoized per id; a null result is stored too, but the null check treats it as a
     * miss, so that id is looked up again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Verdict tiers chosen from the correct percentage in onCreate.
     */
    public static enum ResultLevel {
        POOR,
        GREAT,
        EXCELLENT
    }

    /**
     * Forwards the practice type, the practice id and the tapped zero-based item index to the
     * explanation screen.
     */
    public final void openExplanation(int index) {
        SimilarExplanationActivity.Companion.openExplanation(this, practiceType, practiceId, index);
    }

    @Override
    public void onResume() {
        // Wraps the super call in start and end markers for the tracing agent.
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.result.SimilarResultActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.result.SimilarResultActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.result.SimilarResultActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
