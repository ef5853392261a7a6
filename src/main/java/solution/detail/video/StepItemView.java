package solution.detail.video;

import app.video.listener.VideoEventListener2;
import app.solution.detail.SolutionContentView2;
import app.video.panel.PanelCallback;
import app.video.panel.PanelObserver;
import app.video.panel.VideoConfig;

/**
 * Step content view that also receives video events from its panel.
 */
public interface StepItemView extends SolutionContentView2, VideoEventListener2 {

    void showStep(VideoConfig config, PanelObserver observer, PanelCallback callback, boolean isFirstSolution, String result);

}
