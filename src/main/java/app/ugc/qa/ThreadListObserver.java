/*
 * Turns each new thread list from the view model into adapter items for a QaTabFragment. Every
 * change rebuilds the whole item list and attaches fresh click and show callbacks that lead back
 * to this observer's fragment. It then ends any pending pull-to-refresh.
 */
package app.ugc.qa;

import androidx.lifecycle.Observer;

import app.feed.presenter.UpdateType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThreadListObserver<T> implements Observer<T> {
    public final QaTabFragment fragment;

    public ThreadListObserver(QaTabFragment qaTabFragment) {
        this.fragment = qaTabFragment;
    }

    @Override
    public final void onChanged(T t) {
        // Expects a List of UgcQuestionThread; the whole list is mapped each time, not just the
        // newly added entries.
        List<T> list = (List) t;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(this.fragment.getTabDelegate().createViewItem((Model_SSUGC$UgcQuestionThread) it.next(), new ThreadClickCallback(arrayList, this), new ThreadImpressionCallback(arrayList, this)));
        }
        this.fragment.adapter.updateList(arrayList, UpdateType.PartUpdate);
        RefreshLayout callback = this.fragment.pagingInfo;
        if (callback != null) {
            callback.finishRefresh();
        }
        // Cleared so that finishRefresh runs once for each pending refresh layout.
        this.fragment.pagingInfo = null;
    }
}
