/*
 * Forwards each item list published by SolutionListPresenter to SolutionListFragment's adapter
 * through submitList; the fragment registers it on its view lifecycle in onActivityCreated.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import app.feed.presenter.AdapterItem;

import java.util.List;

public final class SolutionListObserver<T> implements Observer<List<AdapterItem>> {
    public final /* synthetic */ SolutionListFragment this$0;

    public SolutionListObserver(SolutionListFragment solutionListFragment) {
        this.this$0 = solutionListFragment;
    }

    @Override
    public void onChanged(List<AdapterItem> list) {
        this.this$0.adapter.submitList(list);
    }
}
