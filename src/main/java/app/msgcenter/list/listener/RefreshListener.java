/*
 * Answers a pull-to-refresh on the message list by scheduling the activity's refresh for later.
 */
package app.msgcenter.list.listener;

import app.common.result.ExecutorHub;
import com.fenrozo.business.msgcenter.list.page.MsgListActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class RefreshListener implements OnRefreshListener {
    /**
     * The activity whose doRefresh runs when the delay ends.
     */
    public final MsgListActivity activity;

    public RefreshListener(MsgListActivity msgListActivity) {
        this.activity = msgListActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout source) {
        // reloads from the server (no local fallback) after a two-second delay
        Observable.just(Integer.valueOf(0)).delay(2L, TimeUnit.SECONDS).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer() {
            @Override
            public void accept(Object o) {
                // Runs on the main thread because of observeOn. The delay waits on RxJava's
                // default computation scheduler, since subscribeOn only sets where the
                // subscription starts. One item is emitted, so there is one doRefresh call per
                // gesture.
                activity.doRefresh(false);
            }
        }).subscribe();
    }
}
