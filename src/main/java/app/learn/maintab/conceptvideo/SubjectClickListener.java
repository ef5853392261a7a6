/*
 * Click listener for a subject tab that asks the holder's current module item to load the
 * subject's next videos.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;

import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoModuleViewItem;

public final class SubjectClickListener implements View.OnClickListener {
    public final ConceptVideoModuleHolder holder;
    public final ConceptVideoSubjectData subject;

    public SubjectClickListener(ConceptVideoSubjectData conceptVideoSubjectData, ConceptVideoModuleHolder conceptVideoModuleHolder) {
        this.subject = conceptVideoSubjectData;
        this.holder = conceptVideoModuleHolder;
    }

    @Override
    public final void onClick(View view) {
        // moduleItem is read at click time, so clicks after onDeferredBind has cleared it do
        // nothing.
        ConceptVideoModuleViewItem conceptVideoModuleViewItem = this.holder.moduleItem;
        if (conceptVideoModuleViewItem != null) {
            conceptVideoModuleViewItem.loadNextObdaLia(this.subject);
        }
    }
}
