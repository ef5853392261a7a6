/*
 * View contract for a step shown with video: it reports playback and receives a video config, a
 * panel observer and callback, the first-solution flag and the result text.
 */
package solution.detail.video;

import app.video.listener.VideoPlayReportListener;
import app.solution.detail.SolutionContentView2;
import app.video.panel.PanelCallback;
import app.video.panel.PanelObserver;
import app.video.panel.VideoConfig;

public interface StepItemView extends SolutionContentView2, VideoPlayReportListener {

    void showStep(VideoConfig config, PanelObserver observer, PanelCallback callback, boolean isFirstSolution, String result);

}
