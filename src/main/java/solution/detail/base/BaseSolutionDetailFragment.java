package solution.detail.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.base.ui.mvp.BasePresenterFragment;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.solution.detail.SolutionContentView2;
import app.solution.detail.SolutionTabCallback;
import tracking.page.PageInfo;
import tracking.page.TrackHandler;

import java.util.List;

/**
 * Shared page of one solution (text or video): a list (R.id.y2) filled with the view items its
 * presenter builds. As a tab of the solution host it collects (onDataRefreshed) and shares
 * (onDataLoaded) the solution, like the AI solution page.
 */
public abstract class BaseSolutionDetailFragment<P extends SolutionBaseDetailPresenter<?>> extends BasePresenterFragment<P>
        implements SolutionContentView2, SolutionTabCallback {
    public MutableListAdapter adapter;

    /** The list adapter; called once the presenter exists, so it may register the presenter. */
    public abstract MutableListAdapter createAdapter();

    @Override
    public void initView(View view) {
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.y2);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Runs after createPresenter and before the presenter's onCreate builds the first items, so the
     * adapter is attached before setSolutionItems arrives.
     */
    @Override
    public void beforeAttachPresenter() {
        adapter = createAdapter();
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.y2);
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    @Override
    public void initAction() {
    }

    @Override
    public void setSolutionItems(List<? extends AdapterItem> list) {
        if (adapter != null) {
            adapter.submitList(list);
        }
    }

    @Override
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the collect icon (collected or not) in the host's toolbar, when it has one. */
    @Override
    public void selectTab(int iconRes) {
        Activity activity = getActivity();
        CommonToolBar toolBar = activity != null ? (CommonToolBar) activity.findViewById(R.id.a5k) : null;
        if (toolBar != null) {
            toolBar.setRightSecondIcon(getResources().getDrawable(iconRes), true);
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @Override
    public TrackHandler getTrackHandler() {
        return this;
    }

    /** The page info the presenter builds from the route, made once its data is read. */
    @Override
    public PageInfo getPageInfo() {
        P presenter = getPresenter();
        if (getCurPageInfo() == null && presenter != null) {
            setCurPageInfo(presenter.createPageEvent());
        }
        return getCurPageInfo();
    }

    @Override
    public String enterEventName() {
        P presenter = getPresenter();
        return presenter != null ? presenter.getPageShowEvent() : super.enterEventName();
    }

    /** Collects or un-collects the solution, as the host's collect action. */
    @Override
    public void onDataRefreshed() {
        P presenter = getPresenter();
        if (presenter != null) {
            presenter.toggleBookmark();
        }
    }

    /** Shares the solution, as the host's share action; skipped while detached. */
    @Override
    public void onDataLoaded() {
        Context context = getContext();
        P presenter = getPresenter();
        if (context != null && presenter != null) {
            presenter.share(context);
        }
    }

    @Override
    public void onTabSelected(int index) {
    }

    @Override
    public void onTabUnselected(int index) {
    }
}
