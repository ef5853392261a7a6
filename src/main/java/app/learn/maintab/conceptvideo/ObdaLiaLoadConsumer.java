/*
 * RxJava consumer that applies a next-videos response to one subject: it checks that the response
 * matches the subject and the module's grade, then replaces the subject's title and view items and
 * asks the module to refresh.
 */
package app.learn.maintab.conceptvideo;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextObdaLiaResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;
import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoInnerViewItem;
import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoModuleViewItem;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class ObdaLiaLoadConsumer<T> implements Consumer {
    public final ConceptVideoModuleViewItem module;
    public final ConceptVideoSubjectData subjectData;

    public ObdaLiaLoadConsumer(ConceptVideoModuleViewItem conceptVideoModuleViewItem, ConceptVideoSubjectData conceptVideoSubjectData) {
        this.module = conceptVideoModuleViewItem;
        this.subjectData = conceptVideoSubjectData;
    }

    @Override
    public void accept(Object obj) {
        PB_Learning_In$QueryNextObdaLiaResp resp = (PB_Learning_In$QueryNextObdaLiaResp) obj;
        new ArrayList<>();
        PB_Learning_In$SubjectObdaLia subjectObdaLia = resp.subjectObdaLia;
        // A response without a subject message changes nothing.
        if (subjectObdaLia != null) {
            // Drop a response that belongs to another subject or grade
            if (!(subjectObdaLia.subject == this.subjectData.subject && subjectObdaLia.grade == this.module.getGrade())) {
                // For example, subjectData.subject 104 with a response subject of 105, or a grade
                // different from getGrade(), is discarded.
                subjectObdaLia = null;
            }
            if (subjectObdaLia != null) {
                this.subjectData.title = subjectObdaLia.title;
                Iterable chapterVideos = subjectObdaLia.chapterVideos;
                // With a null chapter list the title is still updated, but the items are kept and
                // no refresh happens.
                if (chapterVideos != null) {
                    ArrayList<ConceptVideoInnerViewItem> videoItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapterVideos, 10));
                    for (PB_Learning_In$ObdaLia obdaLia : (Iterable<PB_Learning_In$ObdaLia>) chapterVideos) {
                        videoItems.add(new ConceptVideoInnerViewItem(obdaLia, this.subjectData, this.module.getEventLogger()));
                    }
                    // Only the title and videoItems change; the adapter receives the new items
                    // when setSubjects next calls updateList with them.
                    this.subjectData.videoItems = videoItems;
                    this.module.refresh();
                }
            }
        }
    }
}
