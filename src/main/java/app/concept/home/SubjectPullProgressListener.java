package app.concept.home;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;

public final class SubjectPullProgressListener implements m2.a.a.a.a.d {
    public SubjectPullProgressListener(ConceptHomeSubjectViewHolder holder, ConceptHomeSubjectViewItem item){
        this.holder = holder;
    }

    public final ConceptHomeSubjectViewHolder holder;

    @Override
    public final void a(m2.a.a.a.a.b pull, int state, float progress) {

        // Only states 2 and 3 are used. The progress is kept on the holder for
        // SubjectPullStateListener and also drives the footer drag.
        if (state == 2 || state == 3) {
            float offset = holder.pullOffset = progress;
            ((ViewAllFooter) holder.findChild(R.id.kc)).onDrag(offset);
        }

    }
}
