package publisher.ui;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import java.util.ArrayList;

import l2.o;
import l2.v.c.k;

/**
 * Click action for a search-result row; passes this row's option to getSelectedOption(). The
 * keyword and items arguments are not kept.
 */
public final class PublisherViewModel$filterOptions$$inlined$let$lambda$1 extends k implements l2.v.b.a {
    public final PB_Demand$OptionDetail val$detail;
    public final PublisherViewModel val$viewModel;

    @Override
    public Object invoke() {
        val$viewModel.getSelectedOption().a(val$detail);
        return o.a;
    }

    public PublisherViewModel$filterOptions$$inlined$let$lambda$1(PB_Demand$OptionDetail detail, PublisherViewModel viewModel, String keyword, ArrayList items) {
        super(0);
        val$detail = detail;
        val$viewModel = viewModel;
    }
}
