package solution.detail.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.SolutionTextDetailPresenter;

import app.feed.presenter.MutableListAdapter;
import solution.detail.base.BaseSolutionDetailFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Solution page of a solution that has an answer video (the first entry of its videos). It shows
 * the solution's items (content, thumb, knowledge and related videos, AI results) in the shared
 * detail list; the related and knowledge videos open full screen from their items.
 */
public final class SolutionVideoFragment extends BaseSolutionDetailFragment<SolutionTextDetailPresenter> implements SolutionDetailView {

    @Override
    public void initView(View view) {
        super.initView(view);
        setFpsMonitor("solution_video_detail_fragment", (RecyclerView) _$_findCachedViewById(R.id.y2));
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.j3;
    }

    /** Keeps the given space (px) above the first item. */
    @Override
    public void scrollToTab(int top) {
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.y2);
        if (list != null) {
            list.setPadding(list.getPaddingLeft(), top, list.getPaddingRight(), list.getPaddingBottom());
        }
    }

    @Override
    public SolutionTextDetailPresenter createPresenter() {
        return new SolutionTextDetailPresenter(this);
    }

    @Override
    public MutableListAdapter createAdapter() {
        Map<Class<?>, Object> bindings = new LinkedHashMap<>();
        SolutionTextDetailPresenter presenter = getPresenter();
        if (presenter != null) {
            bindings.put(SolutionTextDetailPresenter.class, presenter);
        }
        return new MutableListAdapter(bindings);
    }
}
