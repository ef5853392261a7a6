/*
 * Zero-argument callback that forwards a tap on one chapter card to the subject item's
 * onVideoClick handler, passing the video it was built with.
 * ConceptHomeSubjectViewHolder.bindChapters creates one per video as each card's click action.
 */
package app.concept.home;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChapterClickAction
        extends Lambda implements Function0 {
    public final PB_Learning_In$ObdaLia video;
    public final ConceptHomeSubjectViewItem item;

    public ChapterClickAction(PB_Learning_In$ObdaLia video, ArrayList itemList, ConceptHomeSubjectViewItem item,
                              ConceptHomeSubjectViewHolder holder){
        super(0);
        this.video = video;
        this.item = item;
    }

    @Override
    public Object invoke() {
        item.getOnVideoClick().invoke(video);
        return Unit.INSTANCE;
    }
}
