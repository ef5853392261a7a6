/*
 * Click action attached to each hot question view item. It opens the solution detail screen
 * through the registered ISolutionService. It passes the question, the search id held by
 * HotItemsConsumer, a 1-based rank and the ordinal of SearchMode.TOP_QUESTION.
 */
package app.search.hot;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;
import app.item.data.SolutionDetail;
import app.solution.SearchMode;
import app.solution.SolutionDetailParams;

import com.welsato.h.item.proto.PB_Item$GetHotItemListResp;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function0 {
    public final SolutionDetail $question;
    public final int $rank;
    public final HotItemListViewModel.HotItemsConsumer $consumer;

    public ItemClickAction(SolutionDetail solutionDetail, int rank, boolean z, HotItemListViewModel.HotItemsConsumer consumer, PB_Item$GetHotItemListResp pB_Item$GetHotItemListResp) {
        super(0);
        this.$question = solutionDetail;
        this.$rank = rank;
        this.$consumer = consumer;
    }

    @Override
    public Object invoke() {
        // $rank is the 0-based position from HotItemsConsumer, so the first entry is sent as rank
        // 1. The application instance serves as the context.
        ServiceRegistry.getService(ISolutionService.class)
                .enterSolutionDetailActivity(BaseApplication.Companion.getInstance(),
                        new SolutionDetailParams(this.$question, null, null, null, null, null, null, null, null, this.$consumer.searchId, this.$rank + 1,
                                SearchMode.TOP_QUESTION.ordinal(), null, null, 12798));
        return Unit.INSTANCE;
    }
}
