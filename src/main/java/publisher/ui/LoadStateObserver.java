/*
 * Maps each load state change onto the publisher screen. ERROR shows the retry error view, LOADING
 * shows the loading view, and SUCCESS calls refresh on the activity.
 */
package publisher.ui;

import app.util.AppUtils;

import com.fenrozo.business.bookcollection.publisher.PublisherActivity;

import androidx.lifecycle.Observer;

public final class LoadStateObserver<T> implements Observer {
    public final PublisherActivity activity;

    @Override
    public void onChanged(Object o) {
        LoadState loadState = (LoadState) o;
        // A null value, such as the one before any request has started, leaves the screen
        // unchanged.
        if (loadState != null) {
            switch (loadState) {
                case ERROR:
                    AppUtils.showRetryError(this.activity, null, 1, null);
                    break;
                case SUCCESS:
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

    public LoadStateObserver(PublisherActivity publisherActivity) {
        this.activity = publisherActivity;
    }
}
