/*
 * Builds an explanation page that fills one LinearLayout (id i1) with cards for the current
 * question, using data from the shared PracticeDetailViewModel. The Factory puts the question
 * index, paper id and flag into the arguments bundle. After the activity is created, a video card
 * and then a similar-practice card are added, each only when the view model has data for the
 * question id. View lookups go through a per-fragment cache that onDestroyView empties. A missing
 * question closes the page, but only when the host is a MockExplanationActivity.
 */
package app.mocktest.explanation.related;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.homework.solve.R;

import com.welsato.h.mock_exam.proto.PB_Mock_Exam$KnowledgePointVideo;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$PracticeSimilarInfo;
import com.fenrozo.business.practice.mocktest.explanation.MockExplanationActivity;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.practice.base.BasePracticeActivity;
import app.practice.base.PracticeFragment;
import app.mocktest.fragment.MockInfo;
import app.practice.model.Answer;
import app.practice.option.OptionSelectListener;
import app.view.effect.ViewUtils;

public final class RelatedFragment extends PracticeFragment<MockInfo, PracticeDetailViewModel> {
    /**
     * Shared factory; its constructor ignores its argument, so null is passed.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Maps view ids to views found under the current root view; it is created on first lookup and
     * emptied when the view is destroyed.
     */
    public HashMap viewCache;

    /** Creates the fragment with its question arguments. */
    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Stores the arguments under the keys question_index, practices_id and in_practicing.
         */
        public final RelatedFragment newInstance(int questionIndex, long paperId, boolean isPreview) {
            RelatedFragment relatedFragment = new RelatedFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("question_index", questionIndex);
            bundle.putLong("practices_id", paperId);
            bundle.putBoolean("in_practicing", isPreview);
            relatedFragment.setArguments(bundle);
            return relatedFragment;
        }
    }

    public RelatedFragment() {
        super(PracticeDetailViewModel.class);
    }

    @Override
    public OptionSelectListener createOptionListener() {
        // Returns null, so this page supplies no option listener.
        return null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no root view, either before it exists or after it is destroyed, null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public Answer getSelectedAnswer() {
        // The answer comes from the view model's progress for this fragment's question index, not
        // from any view state.
        return getViewModel().getQuestionProgress(getQuestionIndex());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // After the base setup, the i1 container is emptied so that running this again does not
        // stack duplicate cards.
        super.onActivityCreated(bundle);
        ((LinearLayout) _$_findCachedViewById(R.id.i1)).removeAllViews();
        // A null result means the question has no video, and no card is added.
        PB_Mock_Exam$KnowledgePointVideo knowledgePointVideo = getViewModel().getKnowledgePointVideo(getQuestion().id);
        if (knowledgePointVideo != null) {
            // Visibility is only raised here. With neither card present, the container keeps
            // whatever visibility it already had.
            ViewUtils.setVisibility((LinearLayout) _$_findCachedViewById(R.id.i1), View.VISIBLE);
            ((LinearLayout) _$_findCachedViewById(R.id.i1)).addView(new VideoHolder((LinearLayout) _$_findCachedViewById(R.id.i1), knowledgePointVideo, getViewModel().getArgs().examId).getRoot());
        }
        // Checked independently of the video, so both cards can appear, with the video card first.
        PB_Mock_Exam$PracticeSimilarInfo similarInfo = getViewModel().getSimilarInfo(getQuestion().id);
        if (similarInfo != null) {
            ViewUtils.setVisibility((LinearLayout) _$_findCachedViewById(R.id.i1), View.VISIBLE);
            ((LinearLayout) _$_findCachedViewById(R.id.i1)).addView(new SimilarPracticeHolder((LinearLayout) _$_findCachedViewById(R.id.i1), similarInfo, getQuestion().id).getRoot());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the base teardown so that a later view is never served views from the
        // destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onQuestionMissing() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MockExplanationActivity)) {
            activity = null;
        }
        BasePracticeActivity hostActivity = (MockExplanationActivity) activity;
        if (hostActivity != null) {
            // Any other host, or no host at all, leaves the page open.
            hostActivity.closePage();
        }
    }
}
