/*
 * Click target that holds a solution content view together with its event parameters, a text value
 * and a tracking handler, all fixed at construction. It adds nothing beyond the constructor that
 * stores these four references.
 */
package app.solution.view;

import app.callback.ClickTarget;

import com.fenrozo.business.solution.widget.SolutionContentView;

import tracking.page.EventParams;
import tracking.page.TrackHandler;

public final class SolutionContentBinder implements ClickTarget {
    public final SolutionContentView contentView;
    public final EventParams eventParams;
    public final String text;
    public final TrackHandler trackHandler;

    public SolutionContentBinder(SolutionContentView solutionContentView, EventParams eventParams, String str, TrackHandler trackHandler) {
        this.contentView = solutionContentView;
        this.eventParams = eventParams;
        this.text = str;
        this.trackHandler = trackHandler;
    }
}
