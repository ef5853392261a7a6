/*
 * RxJava error handler for a profile save started from the detail fragment. It hides the loading
 * view, shows a network error, pops or finishes the page only when built with closeOnError, and
 * logs the throwable.
 */
package app.account.personal;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class PersonalDetailSaveErrorConsumer implements Consumer<Throwable> {
    public final PersonalDetailFragment fragment;

    public final boolean closeOnError;

    public PersonalDetailSaveErrorConsumer(PersonalDetailFragment personalDetailFragment, boolean close) {
        this.fragment = personalDetailFragment;
        this.closeOnError = close;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        this.fragment.hideLoading();
        this.fragment.showNetworkError();
        if (this.closeOnError) {
            this.fragment.popBackOrFinish();
        }
        // A null throwable is logged as the text null.
        Logger.d("account-PersonalDetailFragment",
                new StringBuilder("saveUserRxJava Throwable ").append(throwable != null ? throwable.toString() : null).toString());
    }
}
