/*
 * One-argument callback that passes a chapter card's visibility flag to the subject item's
 * onVideoSelected handler, together with the card's video. bindChapters creates one for each video
 * alongside ChapterClickAction.
 */
package app.concept.home;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChapterVisibilityCallback
        extends Lambda implements Function1 {
    public ChapterVisibilityCallback(PB_Learning_In$ObdaLia video, ArrayList itemList,
                                     ConceptHomeSubjectViewItem item,
                                     ConceptHomeSubjectViewHolder holder) {
        super(1);
        this.video = video;
        this.item = item;
    }

    public final PB_Learning_In$ObdaLia video;
    public final ConceptHomeSubjectViewItem item;

    @Override
    public Object invoke(Object arg) {
        // The argument is unboxed directly, so a null or non-Boolean value throws instead of
        // counting as false.
        boolean visible = (Boolean) arg;
        item.getOnVideoSelected().invoke(visible, video);
        return Unit.INSTANCE;
    }
}
