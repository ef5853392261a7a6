/*
 * Turns paging events from the message list's RecyclerView into a presenter loadMore call that
 * passes the activity's current editMode.
 */
package app.msgcenter.list.listener;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.msgcenter.list.page.MsgListActivity;
import com.fenrozo.business.msgcenter.list.presenter.MsgListPresenter;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class LoadMoreListener implements PagingRecyclerView.OnPagingListener {
    public final MsgListActivity activity;

    public LoadMoreListener(MsgListActivity msgListActivity) {
        this.activity = msgListActivity;
    }

    @Override
    public final void onPaging(PagingRecyclerView pagingRecyclerView, int i) {
        // Only paging state 2 starts a load; every other value is ignored.
        if (i == 2) {
            Logger.d("msgcenter-MsgListActivity", "fetch loadMore");
            MsgListPresenter presenter = this.activity.getPresenter();
            // If there is no presenter yet, the event is dropped.
            if (presenter != null) {
                presenter.loadMore(this.activity.editMode);
            }
        }
    }
}
