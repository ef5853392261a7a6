/*
 * Over-scroll update listener for a subject row: while the state is 2 or 3 it stores the offset in
 * the holder's pullOffset and passes it to the footer's onDrag. SubjectPullStateListener reads
 * pullOffset when the state changes.
 */
package app.concept.home;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public final class SubjectPullProgressListener implements IOverScrollUpdateListener {
    public SubjectPullProgressListener(ConceptHomeSubjectViewHolder holder, ConceptHomeSubjectViewItem item){
        this.holder = holder;
    }

    public final ConceptHomeSubjectViewHolder holder;

    @Override
    public final void onOverScrollUpdate(IOverScrollDecor pull, int state, float progress) {

        if (state == 2 || state == 3) {
            float offset = holder.pullOffset = progress;
            ((ViewAllFooter) holder.findChild(R.id.kc)).onDrag(offset);
        }

    }
}
