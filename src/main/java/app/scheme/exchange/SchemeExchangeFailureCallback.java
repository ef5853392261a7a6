/*
 * Logs the failed URL exchange using the error's string form, then finishes the scheme activity,
 * so a failure always closes it.
 */
package app.scheme.exchange;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity;

import io.reactivex.functions.Consumer;

public final class SchemeExchangeFailureCallback<T> implements Consumer<Throwable> {
    public final SchemeActivity activity;

    public SchemeExchangeFailureCallback(SchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.i("SchemeActivity", "exchangeUrl failed " + throwable);
        this.activity.finish();
    }
}
