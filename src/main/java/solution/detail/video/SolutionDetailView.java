/*
 * Marker view type for the text solution detail; it adds nothing to SolutionContentView2.
 */
package solution.detail.video;

import app.solution.detail.SolutionContentView2;

public interface SolutionDetailView extends SolutionContentView2 {

}
