package app.ugc.qa;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.fenrozo.business.ugc.me.viewitem.AnswerViewItem;

import app.feed.presenter.AdapterItem;
import app.ugc.qa.empty.AnswerEmptyViewManager;
import app.ugc.me.emptyview.EmptyView;
import app.ugc.me.paging.MyAnswerLoader;
import app.ugc.me.paging.PagedLoader;

import l2.v.b.l;
import l2.v.c.w;

/**
 * Tab variant that supplies answer rows, the answer loader and the answer empty view.
 */
public final class AnswerTab extends Factory {
    public static final l2.z.f_2[] $$delegatedProperties;
    /**
     * Created on the first getEmptyViewManager call and reused afterwards.
     */
    public final l2.d emptyViewManager$delegate = k2.a.t.a.a(EmptyViewManagerFactory.INSTANCE);

    @Override
    public EmptyView getEmptyViewManager() {
        l2.d delegate = this.emptyViewManager$delegate;
        l2.z.f_2 property = $$delegatedProperties[0];
        return (AnswerEmptyViewManager) delegate.getValue();
    }

    @Override
    public AdapterItem createViewItem(Model_SSUGC$UgcQuestionThread thread, l<? super EventParams, l2.o> onClick, l<? super EventParams, l2.o> onLongClick) {
        return new AnswerViewItem(thread, onClick, onLongClick);
    }

    @Override
    public String getDetailUrl() {
        // A format string with exactly one %s, filled after questionId=.
        return "https://x.homework-app.example/fe_page/ugc_answer/detail_only?questionId=%s";
    }

    @Override
    public PagedLoader createPresenter() {
        return new MyAnswerLoader();
    }

    static {
        l2.z.f_2[] properties = new l2.z.f_2[1];
        // Describes the lazy property. It must stay at index 0, which getEmptyViewManager reads.
        l2.v.c.o reference = new l2.v.c.o(w.a(AnswerTab.class), "emptyViewManager", "getEmptyViewManager()Lcom/fenrozo/business/ugc/me/empty/AnswerEmptyViewManager;");
        w.a.a(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
