/*
 * Shows the no-answer search result: a picture of the searched question above a horizontal row of
 * recommended textbooks. The presenter made in createPresenter calls back onLinkReady with the
 * image and showTextbooks with the books. Each book becomes one list item that carries its own
 * open action, and the whole list is handed to the shared adapter in one call.
 */
package app.search.result2;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.base.ui.mvp.BasePresenterFragment;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.search.OpenTextbookAction;
import app.solve.share.contract.SolveShareView;

import com.fenrozo.business.search.item.SearchBookSubViewItem;
import com.fenrozo.business.solution.presenter.SolutionNoAnswerRecommendBookPresenter;
import com.fenrozo.common.uistandard.imageview.OriginalQuestionView;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the no-answer page (SolutionNoAnswerActivity): the searched image and the textbooks
 * recommended for it, both fed by SolutionNoAnswerRecommendBookPresenter from the
 * "solution_search_result" argument. Tapping a textbook opens it.
 */
public final class SolutionResultFragment extends BasePresenterFragment<SolutionNoAnswerRecommendBookPresenter> implements SolveShareView {
    /**
     * Created with the fragment, so showTextbooks can refill it at any time after initView has
     * attached it to the list.
     */
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);

    @Override
    public int fragmentLayoutId() {
        return R.layout.fragment_solution_no_answer;
    }

    @Override
    public SolutionNoAnswerRecommendBookPresenter createPresenter() {
        return new SolutionNoAnswerRecommendBookPresenter(this);
    }

    @Override
    public void initView(View view) {
        RecyclerView books = (RecyclerView) view.findViewById(R.id.rv_recommend_books);
        // Orientation 0 is RecyclerView.HORIZONTAL, and false keeps the first book at the start
        // edge.
        books.setLayoutManager(new PagingLinearLayoutManager(view.getContext(), 0, false));
        books.setAdapter(this.adapter);
    }

    /**
     * Left empty because each item brings its own tap handler from showTextbooks.
     */
    @Override
    public void initAction() {
    }

    /** Shows the searched image: link is its remote URL, articleId the local file (may be null). */
    @Override
    public void onLinkReady(String link, String articleId) {
        // getView() is null before the view is created or after it is destroyed, so a late
        // callback then changes nothing.
        View view = getView();
        OriginalQuestionView image = view != null ? (OriginalQuestionView) view.findViewById(R.id.original_question) : null;
        if (image != null) {
            image.setVisibility(View.VISIBLE);
            // The image view receives an intent aimed at OriginalQuestionActivity, to be used when
            // the picture is opened.
            image.bindImages(link, articleId, new Intent(getContext(), OriginalQuestionActivity.class));
        }
    }

    @Override
    public void showTextbooks(List<Model_Library$Textbook> data) {
        List<AdapterItem> items = new ArrayList<>();
        for (final Model_Library$Textbook textbook : data) {
            // Captures this iteration's textbook, so each item opens its own book and not the last
            // one in the list.
            final class OpenBook extends Lambda implements Function0 {
                OpenBook() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    return OpenTextbookAction.instance.invoke(textbook);
                }
            }
            // The visibility callback ignores its argument and only returns Unit.
            final class IgnoreVisibility extends Lambda implements Function1 {
                IgnoreVisibility() {
                    super(1);
                }

                @Override
                public Object invoke(Object visible) {
                    return Unit.INSTANCE;
                }
            }
            items.add(new SearchBookSubViewItem(textbook, new OpenBook(), new IgnoreVisibility()));
        }
        // An empty data list yields an empty item list, which is still passed to the adapter.
        this.adapter.updateList(items, UpdateType.PartUpdate);
    }
}
