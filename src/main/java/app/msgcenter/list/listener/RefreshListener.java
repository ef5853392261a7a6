package app.msgcenter.list.listener;

import app.common.result.ExecutorHub;
import com.fenrozo.business.msgcenter.list.page.MsgListActivity;

import f.n.a.a.a.d.f_2;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import k2.a.q.d;

/**
 * Does not reload anything. It only clears the activity's refreshing flag, and the source argument
 * is ignored.
 */
public final class RefreshListener implements f_2 {
    public final MsgListActivity activity;

    public RefreshListener(MsgListActivity msgListActivity) {
        this.activity = msgListActivity;
    }

    @Override
    public final void a(f.n.a.a.a.a.f_2 source) {
        // ends the refresh state after a two-second delay
        Observable.d(Integer.valueOf(0)).a(2L, TimeUnit.SECONDS).b(ExecutorHub.getIoScheduler()).a(k2.a.n.a.a.a()).b(new d() {
            // The emitted 0 is only a trigger; its value is never read.
            @Override
            public void a(Object o) {
                activity.setRefreshing(false);
            }
        }).d();
    }
}
