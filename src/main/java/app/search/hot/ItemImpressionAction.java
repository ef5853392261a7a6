/*
 * Impression action attached to each hot question view item. When invoked, it builds an
 * "item_impression" event with the item id, the subject name looked up through ILibraryService,
 * and the 1-based hot rank. It then sends the event with the TrackHandler held by
 * HotItemsConsumer. The invoke argument is ignored.
 */
package app.search.hot;

import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import app.item.data.SolutionDetail;

import com.welsato.h.item.proto.PB_Item$GetHotItemListResp;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import tracking.page.TrackEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemImpressionAction extends Lambda implements Function1 {
    public final SolutionDetail $question;
    public final int $rank;
    public final HotItemListViewModel.HotItemsConsumer $consumer;

    public ItemImpressionAction(SolutionDetail solutionDetail, int rank, boolean z, HotItemListViewModel.HotItemsConsumer consumer, PB_Item$GetHotItemListResp pB_Item$GetHotItemListResp) {
        super(1);
        this.$question = solutionDetail;
        this.$rank = rank;
        this.$consumer = consumer;
    }

    @Override
    public Object invoke(Object o1) {
        TrackEvent create = TrackEvent.create("item_impression");
        create.putString("item_id", String.valueOf(this.$question.itemId));
        ILibraryService iLibraryService = ServiceRegistry.getService(ILibraryService.class);
        Integer subjectId = this.$question.subjectId;
        // A null subjectId is looked up as subject id 1.
        create.putString("subject", iLibraryService.getSubjectNameById(subjectId != null ? subjectId.intValue() : 1));
        // For example, the third entry, at position 2, is reported as hot_rank 3.
        create.putInt("hot_rank", this.$rank + 1);
        EventReporter.send(this.$consumer.trackHandler, create);
        return Unit.INSTANCE;
    }
}
