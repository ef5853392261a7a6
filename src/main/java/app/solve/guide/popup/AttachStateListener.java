/*
 * Performs the tips' one-time setup when its inflated view first attaches to a window; the owner's
 * layoutAdded flag stops later re-attachments from binding and animating again.
 */
package app.solve.guide.popup;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final UgcEntryTips owner;
    public final View view;
    public AttachStateListener(UgcEntryTips owner, View view) {
        this.owner = owner;
        this.view = view;
    }
    @Override
    public void onViewAttachedToWindow(View v) {
        if (!owner.layoutAdded) {
            owner.bindTipsView(view);
            owner.layoutAdded = true;
        }
    }
    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
