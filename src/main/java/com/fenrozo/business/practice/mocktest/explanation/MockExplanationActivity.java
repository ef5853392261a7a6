/*
 * Shows the per-item explanations of a mock exam. setupPractice reads exam_id, practice_id and
 * index from the intent, builds a MockInfo and creates PracticeDetailViewModel through
 * ViewModelFactory. Its observer shows the loaded Section, a loading state or an error, with
 * buildPages supplying one fragment per item. reportResultDetail sends "mock_result_detail_show"
 * once for the first page after loading and again on each tab selection. startSimilarTesting
 * stores a callback and launches SimilarTestingActivity with request code 1001, and
 * onActivityResult hands that callback (correct, total) and then clears it.
 */
package com.fenrozo.business.practice.mocktest.explanation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.tabs.TabLayout;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$KnowledgePointVideo;
import com.fenrozo.business.practice.similar.testing.SimilarTestingActivity;
import com.fenrozo.commonbusiness.service.account.IUserService;

import app.practice.base.BasePracticeActivity;
import app.practice.mocktest.MockTestRepository;
import app.mocktest.explanation.related.PracticeDetailViewModel;
import app.mocktest.explanation.related.RelatedFragment;
import app.mocktest.explanation.related.RelatedHideFragment;
import app.mocktest.fragment.ExamInfo;
import app.mocktest.fragment.MockInfo;
import app.practice.model.ChoicePractice;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.practice.model.SinglePractice;
import app.keyboard.KeyedValue;
import app.util.AppUtils;
import app.base.page.BaseFragment;
import app.user.dao.UserEntity;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.ViewModelProvider;

public final class MockExplanationActivity extends BasePracticeActivity<MockInfo, PracticeDetailViewModel> {

    /**
     * Null until setupPractice runs; startSimilarTesting and reportResultDetail do nothing while
     * it is null.
     */
    public MockInfo params;
    /**
     * Held only while a similar-testing launch is pending; onActivityResult clears it for every
     * result with code 1001.
     */
    public Function2<? super Integer, ? super Integer, Unit> resultCallback;
    public HashMap _$_findViewCache2;

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public View findCachedView(int i) {
        if (_$_findViewCache2 == null) {
            _$_findViewCache2 = new HashMap();
        }
        View view = (View) _$_findViewCache2.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        _$_findViewCache2.put(i, findViewById);
        return findViewById;
    }

    @Override
    public PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("mock_test_detail"));
        }

        return getCurPageInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The callback runs only for RESULT_OK with a non-null intent, and gets (correct,
        // total) in that order; missing extras count as 0.
        if (requestCode == 1001) {
            // The conditional expression is non-null exactly when resultCode is RESULT_OK.
            if ((resultCode == Activity.RESULT_OK ? this : null) != null && intent != null) {
                intent.getLongExtra("practice_id", 0);
                int intExtra = intent.getIntExtra("total", 0);
                int intExtra2 = intent.getIntExtra("correct", 0);
                Function2<? super Integer, ? super Integer, Unit> callback = this.resultCallback;
                if (callback != null) {
                    callback.invoke(Integer.valueOf(intExtra2), Integer.valueOf(intExtra));
                }
            }
            // Cleared even for cancelled results, so a stale callback never fires on a later
            // result.
            this.resultCallback = null;
        }
    }

    @Override
    public List<BaseFragment> buildPages(Section section) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int size = section.items.size();
        while (i < size) {
            PracticeBase practiceBase = section.items.get(i);
            if (practiceBase instanceof SinglePractice) {
                arrayList.add(RelatedFragment.factory.newInstance(i, section.sectionId, false));
            } else if (practiceBase instanceof ChoicePractice) {
                arrayList.add(RelatedHideFragment.factory.newInstance(i, section.sectionId, false));
            }
            i++;
        }
        return arrayList;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.explanation.MockExplanationActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.explanation.MockExplanationActivity", "onCreate", false);
    }

    @Override
    public void setupPractice() {
        long longExtra = getIntent().getLongExtra("exam_id", 0);
        long longExtra2 = getIntent().getLongExtra("practice_id", 0);
        // When the repository has no entry for this exam, an ExamInfo built from the id alone is
        // used so that subject and grade can still be read.
        ExamInfo practiceById = MockTestRepository.Companion.getInstance().getPracticeById(longExtra);
        if (practiceById == null) {
            practiceById = new ExamInfo(longExtra, 0, 0, false, 14);
        }
        // The page to open first; final so that the observer below can capture it.
        final int intExtra = getIntent().getIntExtra("index", 0);
        MockInfo mockInfo = new MockInfo(longExtra, longExtra2, practiceById.subject, practiceById.grade, false, 16);
        this.params = mockInfo;
        // The factory is needed because PracticeDetailViewModel takes the MockInfo as a
        // constructor argument.
        setViewModel(new ViewModelProvider(this, new ViewModelFactory(mockInfo)).get(PracticeDetailViewModel.class));
        ((PracticeDetailViewModel) getViewModel()).getDetailLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                KeyedValue state = (KeyedValue) value;
                if (state instanceof KeyedValue.DefaultKeyValue) {
                    showPractice((Section) state.value, intExtra);
                    // The first page gets no tab selection callback, so it is reported here
                    if (intExtra == 0) {
                        reportResultDetail(intExtra);
                    }
                } else if (state instanceof KeyedValue.ValueOnlyWrapper) {
                    // The loading and error states show their overlays on this activity and then
                    // wait for the next state.
                    AppUtils.showLoading(MockExplanationActivity.this, null, 1, null);
                } else if (state instanceof KeyedValue.NamedValue) {
                    AppUtils.showError(MockExplanationActivity.this, null, 1, null);
                }
            }
        });
        ((PracticeDetailViewModel) getViewModel()).loadDetail();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.explanation.MockExplanationActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.explanation.MockExplanationActivity", "onResume", false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        if (tab != null) {
            // Each selected position is reported, which covers every page except the first one
            // shown at load.
            reportResultDetail(tab.getPosition());
        }
    }

    public final void startSimilarTesting(long j, Function2<? super Integer, ? super Integer, Unit> function2) {
        MockInfo mockInfo = this.params;
        if (mockInfo != null) {
            // The callback is stored before the launch so that onActivityResult can find it; if
            // params is still null, nothing is stored or launched.
            this.resultCallback = function2;
            IUserService iUserService = (IUserService) ServiceRegistry.getService(IUserService.class);
            int i = 0;
            UserEntity currentUser = iUserService.getCurrentUser();
            if (currentUser != null) {
                // The board falls back to 0 when no user is signed in.
                i = currentUser.getStuBoard();
            }
            // Request code 1001 must match the check in onActivityResult, or the callback never
            // runs.
            SimilarTestingActivity.Companion.launch(this, 2, mockInfo.subject, mockInfo.grade, i, mockInfo.examId, mockInfo.examRecordId, j, 1001);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.explanation.MockExplanationActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    /**
     * Sends one detail-view event for item position i. The subject, class and exam_id fields are
     * added only when non-zero, while mock_id is always added. The item fields are added only once
     * a section is loaded, and i must then be a valid index, because items.get throws otherwise.
     */
    public final void reportResultDetail(int i) {
        MockInfo mockInfo = this.params;
        if (mockInfo != null) {
            ExamInfo practiceById = MockTestRepository.Companion.getInstance().getPracticeById(mockInfo.examId);
            if (practiceById == null) {
                practiceById = new ExamInfo(mockInfo.examId, 0, 0, false, 14);
            }
            TrackEvent create = TrackEvent.create("mock_result_detail_show");
            if (practiceById.subject != 0) {
                create.putString("subject", String.valueOf(practiceById.subject));
            }
            if (practiceById.grade != 0) {
                create.putInt("class", practiceById.grade);
            }
            if (practiceById.examId != 0) {
                create.putLong("exam_id", practiceById.examId);
            }
            create.putLong("mock_id", mockInfo.examRecordId);
            Section currentPractice = getCurrentPractice();
            List<PracticeBase> items = currentPractice != null ? currentPractice.items : null;
            if (items != null) {
                PracticeBase practiceBase = items.get(i);
                if (practiceBase != null) {
                    create.putLong("item_id", practiceBase.id);
                    create.putInt("is_correct", ((PracticeDetailViewModel) getViewModel()).isFavorite(practiceBase) ? 1 : 0);
                    PB_Mock_Exam$KnowledgePointVideo knowledgePointVideo = ((PracticeDetailViewModel) getViewModel()).getKnowledgePointVideo(practiceBase.id);
                    // video_id is null when the view model has no knowledge-point video for the
                    // item.
                    create.putString("video_id", knowledgePointVideo != null ? knowledgePointVideo.vid : null);
                }
            }
            // The event is reported even before a section has loaded, carrying only the exam
            // fields and mock_id.
            EventReporter.report(this, create);
        }
    }
}
