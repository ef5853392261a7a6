/*
 * Turns the loading states set by loadFirstPage and its handler into page-level UI: a loading
 * view, the error retry view, or a refresh of the activity on success.
 */
package app.subject.video;

import androidx.lifecycle.Observer;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;

import app.util.AppUtils;
import app.chapter.video.viewmodel.LoadingState;

public final class ViewStateObserver<T> implements Observer<LoadingState> {
    public final SubjectVideoActivity activity;

    public ViewStateObserver(SubjectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(LoadingState value) {
        LoadingState loadingState = value;
        // A null state is ignored and changes nothing.
        if (loadingState != null) {
            switch (loadingState) {
                case SHOWLOAING:
                    AppUtils.showRetryLoading(this.activity, null, 1, null);
                    break;
                // Success calls activity.refresh; the list rows are posted on a separate LiveData
                // by the same handler.
                case HIDELOADING_SUCCESS:
                    this.activity.refresh();
                    break;
                case HIDELOADING_FAIL:
                    AppUtils.showRetryError(this.activity, null, 1, null);
                    break;
            }
        }
    }
}
