/*
 * Forwards each onVisibilityChanged call to the continue-studying item's onCheckedChange callback,
 * passing the visible flag unchanged.
 */
package app.concept.home;

import com.fenrozo.business.learn.concept.viewitem.SubjectContinueStudyingViewItem;

import app.exposure.VisibilityCallback;

public final class ContinueStudyingVisibilityCallback
        implements VisibilityCallback {
    public ContinueStudyingVisibilityCallback(SubjectContinueStudyingViewItem item){
        this.item = item;
    }

    public final SubjectContinueStudyingViewItem item;

    @Override
    public final void onVisibilityChanged(boolean visible) {
        item.getOnCheckedChange().invoke(visible);
    }
}
