/*
 * Reacts when the over-scroll state becomes 3: if the last pullOffset reaches the negative of the
 * footer's measured width and the footer is visible, it calls the item's onCheckedChange callback
 * with false.
 */
package app.concept.home;

import android.view.View;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;

public final class SubjectPullStateListener implements IOverScrollStateListener {
    public SubjectPullStateListener(ConceptHomeSubjectViewHolder holder, ConceptHomeSubjectViewItem item){
        this.holder = holder;
        this.item = item;
    }

    public final ConceptHomeSubjectViewHolder holder;
    public final ConceptHomeSubjectViewItem item;

    @Override
    public final void onOverScrollStateChange(IOverScrollDecor pull, int oldState, int newState) {

        // The oldState comparison ignores repeated reports of the same state.
        if (oldState != newState && newState == 3) {
            // With a footer 120 wide, an offset of -130 passes and -80 does not, so a short pull
            // triggers nothing.
            if (holder.pullOffset <= -((ViewAllFooter) holder.findChild(R.id.kc)).getMeasuredWidth()) {
                // The footer is GONE with fewer than three chapters, which blocks the callback.
                if (((ViewAllFooter) holder.findChild(R.id.kc)).getVisibility() == View.VISIBLE) {
                    ConceptHomeSubjectViewItem subjectItem = item;
                    if (subjectItem != null) {
                        Function1 callback = subjectItem.getOnCheckedChange();
                        if (callback != null) {
                            Unit result = (Unit) callback.invoke(false);
                        }
                    }
                }
            }
        }

    }
}
