/*
 * View contract for the AI solution screen: show a solution, set a toolbar icon, supply tracking.
 */
package solution.detail.video;

import app.solution.data.AiSolutionEntity;
import app.base.ui.mvp.ViewMarker;
import tracking.page.TrackHandler;

public interface AiDetailView extends ViewMarker {

    void showSolution(AiSolutionEntity solution, boolean isFirstSolution, String result);

    void setToolbarIcon(int resId);

    TrackHandler getTrackHandler();
}
