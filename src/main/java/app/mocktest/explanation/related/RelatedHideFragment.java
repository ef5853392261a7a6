/*
 * Shows the same related-content cards as RelatedFragment, but on a BaseQuestionFragment base, and
 * hides the a52 layout once the view is made. The Factory writes the question index, paper id and
 * flag into the arguments. onActivityCreated then rebuilds the i1 container from the view model: a
 * video card if one exists for the question id, then a similar-practice card if that data exists.
 * Views are looked up through a lazily created id cache that is cleared on onDestroyView. When the
 * question is unavailable, a MockExplanationActivity host is asked to close the page.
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
import app.practice.base.BaseQuestionFragment;
import app.mocktest.fragment.MockInfo;
import app.practice.model.Answer;
import app.practice.option.ImageOptionSelectListener;
import app.view.effect.ViewUtils;

public final class RelatedHideFragment extends BaseQuestionFragment<MockInfo, PracticeDetailViewModel> {
    /**
     * Single factory instance. The constructor argument is unused and is passed as null.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Id-to-view cache for the current root. It starts out null and is reset in onDestroyView.
     */
    public HashMap viewCache;

    /** Creates the fragment with its question arguments. */
    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * The bundle keys are question_index, practices_id and in_practicing.
         */
        public final RelatedHideFragment newInstance(int questionIndex, long paperId, boolean isPreview) {
            RelatedHideFragment relatedHideFragment = new RelatedHideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("question_index", questionIndex);
            bundle.putLong("practices_id", paperId);
            bundle.putBoolean("in_practicing", isPreview);
            relatedHideFragment.setArguments(bundle);
            return relatedHideFragment;
        }
    }

    public RelatedHideFragment() {
        super(PracticeDetailViewModel.class);
    }

    @Override
    public ImageOptionSelectListener getOptionClickListener() {
        // No image option listener is supplied, so null is returned.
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
        // A null entry is treated as a miss, so ids missing from the layout are looked up again on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no root view, null is returned without caching, so a later call with a view
            // still performs the lookup.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public Answer getSelectedOption() {
        // Read from the view model by question index, so the result reflects stored progress
        // rather than anything on screen.
        return getViewModel().getQuestionProgress(getQuestionIndex());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // The base work runs first, then i1 is cleared, so repeated calls rebuild the cards
        // instead of appending duplicates.
        super.onActivityCreated(bundle);
        ((LinearLayout) _$_findCachedViewById(R.id.i1)).removeAllViews();
        PB_Mock_Exam$KnowledgePointVideo knowledgePointVideo = getViewModel().getKnowledgePointVideo(getQuestion().id);
        // The video card is added only when the view model has one for this question id.
        if (knowledgePointVideo != null) {
            ViewUtils.setVisibility((LinearLayout) _$_findCachedViewById(R.id.i1), View.VISIBLE);
            ((LinearLayout) _$_findCachedViewById(R.id.i1)).addView(new VideoHolder((LinearLayout) _$_findCachedViewById(R.id.i1), knowledgePointVideo, getViewModel().getArgs().examId).getRoot());
        }
        PB_Mock_Exam$PracticeSimilarInfo similarInfo = getViewModel().getSimilarInfo(getQuestion().id);
        if (similarInfo != null) {
            // Turning i1 visible is done per card. If both lookups return null, i1's visibility is
            // left untouched.
            ViewUtils.setVisibility((LinearLayout) _$_findCachedViewById(R.id.i1), View.VISIBLE);
            ((LinearLayout) _$_findCachedViewById(R.id.i1)).addView(new SimilarPracticeHolder((LinearLayout) _$_findCachedViewById(R.id.i1), similarInfo, getQuestion().id).getRoot());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Applied after the base call, so a52 ends view creation GONE whatever the base setup did.
        ViewUtils.setVisibility((LinearLayout) _$_findCachedViewById(R.id.a52), View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after teardown keeps views of the old hierarchy from leaking into a
        // new one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onQuestionUnavailable() {
        FragmentActivity activity = getActivity();
        // A host of any other type is dropped to null, and nothing happens.
        if (!(activity instanceof MockExplanationActivity)) {
            activity = null;
        }
        BasePracticeActivity hostActivity = (MockExplanationActivity) activity;
        if (hostActivity != null) {
            hostActivity.closePage();
        }
    }
}
