/*
 * Reads a SearchSubmission from the page arguments when the presenter is created and pushes it to
 * the attached SolveShareView in two independent steps: first the share link image with its local
 * path, then the recommended textbooks. Each step runs only when the submission, the field it
 * needs and the view are all non-null. A missing argument leaves searchResult null and the view
 * untouched.
 */
package com.fenrozo.business.solution.presenter;

import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;

import app.solve.share.contract.SolveShareView;
import app.search2.SearchSubmission;
import app.args.PageArguments;

import java.util.List;

public final class SolutionNoAnswerRecommendBookPresenter extends AbsMvpPresenter<SolveShareView> {
    /**
     * Within this class it is written only in onCreate; it is null before that or when the bundle
     * has no submission under the key.
     */
    public SearchSubmission searchResult;

    public final SearchSubmission getSearchResult() {
        return this.searchResult;
    }

    public SolutionNoAnswerRecommendBookPresenter(SolveShareView solveShareView) {
        super(solveShareView);
    }

    @Override
    public void onCreate(PageArguments pageArguments) {
        this.destroyed = false;
        SearchSubmission searchSubmission = (SearchSubmission) pageArguments.bundle.getParcelable("solution_search_result");
        // A null from getParcelable fails this check and stays null, so both view steps below are
        // skipped.
        if (!(searchSubmission instanceof SearchSubmission)) {
            searchSubmission = null;
        }
        this.searchResult = searchSubmission;
        SearchSubmission searchSubmission2 = this.searchResult;
        if (searchSubmission2 != null) {
            String image = searchSubmission2.image;
            if (image != null) {
                SolveShareView view = getView();
                if (view != null) {
                    SearchSubmission searchSubmission3 = this.searchResult;
                    view.onLinkReady(image, searchSubmission3 != null ? searchSubmission3.localImagePath : null);
                }
            }
        }
        SearchSubmission searchSubmission4 = this.searchResult;
        if (searchSubmission4 != null) {
            List<Model_Library$Textbook> textbooks = searchSubmission4.recommendBooks;
            if (textbooks != null) {
                SolveShareView view2 = getView();
                if (view2 != null) {
                    view2.showTextbooks(textbooks);
                }
            }
        }
    }
}
