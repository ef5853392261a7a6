package app.ugc.qa;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import app.feed.presenter.AdapterItem;
import app.ugc.me.emptyview.EmptyView;
import app.ugc.me.paging.PagedLoader;

import l2.v.b.l;

/**
 * One subclass per tab. Each supplies the empty view, the row items, the detail page URL format
 * and the pager.
 */
public abstract class Factory {
    public abstract EmptyView getEmptyViewManager();

    public abstract AdapterItem createViewItem(Model_SSUGC$UgcQuestionThread thread, l<? super EventParams, l2.o> onClick, l<? super EventParams, l2.o> onLongClick);

    /**
     * A format string, not a finished URL.
     */
    public abstract String getDetailUrl();

    public abstract PagedLoader createPresenter();
}
