/*
 * Forwards a click on a retry view to the callback that was captured when StatusView inflated the
 * layout.
 */
package loadstatus.view;

import android.view.View;

import loadstatus.callback.RetryCallback;

public final class RetryClickListener implements View.OnClickListener {

    public final RetryCallback callback;


    @Override
    public final void onClick(View v){
        // The callback is null when none was given, and the click then does nothing.
        if (this.callback != null) {
            this.callback.onRetry();
        }
    }



    public RetryClickListener(RetryCallback callback) {
        this.callback = callback;
    }

}
