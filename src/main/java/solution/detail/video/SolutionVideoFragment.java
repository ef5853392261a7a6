package solution.detail.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.media.player.video.api.PlayerContext;
import app.video.panel.PanelCallback;
import app.video.panel.PanelObserver;
import app.video.panel.VideoConfig;

import com.fenrozo.business.solution.detail.SolutionVideoDetailPresenter;
import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;
import com.fenrozo.business.solution.widget.DetailReactionView;
import com.fenrozo.common.video.view.LegendVideoView;
import com.media.play.core.state.VideoPlayer;

import app.feed.presenter.MutableListAdapter;
import solution.detail.base.BaseSolutionDetailFragment;
import tracking.page.EventParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Solution page of a solution that has an answer video (the first entry of its videos): the player of that
 * video, the like/dislike row its play stats open, and the solution's items (content, thumb, knowledge and
 * related videos, AI results) in the shared detail list.
 */
public final class SolutionVideoFragment extends BaseSolutionDetailFragment<SolutionVideoDetailPresenter> implements StepItemView {

    @Override
    public void initView(View view) {
        super.initView(view);
        setFpsMonitor("solution_video_detail_fragment", (RecyclerView) _$_findCachedViewById(R.id.y2));
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.fragment_solution_video;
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
    public SolutionVideoDetailPresenter createPresenter() {
        return new SolutionVideoDetailPresenter(this);
    }

    @Override
    public MutableListAdapter createAdapter() {
        Map<Class<?>, Object> bindings = new LinkedHashMap<>();
        SolutionVideoDetailPresenter presenter = getPresenter();
        if (presenter != null) {
            bindings.put(SolutionBaseDetailPresenter.class, presenter);
        }
        return new MutableListAdapter(bindings);
    }

    /** Hands the answer video to the player, which starts it at once when autoPlay is set. */
    @Override
    public void showStep(VideoConfig config, PanelObserver observer, PanelCallback callback, boolean autoPlay, String content) {
        LegendVideoView videoView = (LegendVideoView) _$_findCachedViewById(R.id.abz);
        if (videoView != null) {
            videoView.onConfigReady(config);
            videoView.setVideoLogListener(callback);
            videoView.setVideoPlayListener(observer);
            if (autoPlay) {
                videoView.play();
            }
        }
    }

    @Override
    public void reportPlayEvent(String videoId, VideoPlayer player, PlayerContext playContext) {
    }

    /** The play stats of the answer video open its like/dislike row. */
    @Override
    public void reportPlayStats(String videoId, long itemId, Long searchId, int sourceType, EventParams params) {
        DetailReactionView reactionView = (DetailReactionView) _$_findCachedViewById(R.id.aby);
        if (reactionView != null) {
            reactionView.bind(videoId, itemId, searchId, sourceType, "answer", params, this);
        }
    }

    @Override
    public void onDestroyView() {
        LegendVideoView videoView = (LegendVideoView) _$_findCachedViewById(R.id.abz);
        if (videoView != null && !videoView.isReleased()) {
            videoView.release();
        }
        // The player goes with the page. Once released, or when it never played, it has no destroy
        // of its own, so its loader is released here.
        if (videoView != null && videoView.playerThread != null) {
            videoView.playerThread.release();
        }
        DetailReactionView reactionView = (DetailReactionView) _$_findCachedViewById(R.id.aby);
        if (reactionView != null) {
            reactionView.release();
        }
        super.onDestroyView();
    }
}
