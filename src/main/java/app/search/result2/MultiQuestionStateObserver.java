/*
 * Maps each LoadState posted for the multi-question result screen to one UI action: ERROR shows
 * the retry error view, LOADING shows the retry loading view, and SUCCESS refreshes the activity.
 * A null state or any other value does nothing.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;

public final class MultiQuestionStateObserver<T> implements Observer {
    public final MultiQuestionSearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        if (loadState != null) {
            switch (loadState) {
                case ERROR:
                    AppUtils.showRetryError(this.activity, null, 1, null);
                    break;
                case SUCCESS:
                    // Only this case reloads the screen's content; the other two cases only switch
                    // the retry views.
                    this.activity.refresh();
                    break;
                case LOADING:
                    AppUtils.showRetryLoading(this.activity, null, 1, null);
                    break;
                default:
                    break;
            }
        }
    }

    public MultiQuestionStateObserver(MultiQuestionSearchResultActivity multiQuestionSearchResultActivity) {
        this.activity = multiQuestionSearchResultActivity;
    }
}
