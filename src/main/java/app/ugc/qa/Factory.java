/*
 * Abstract per-tab strategy. Each subclass supplies the empty view, builds a list item from a
 * question thread with click and long-click callbacks that receive EventParams, gives the detail
 * page pattern, and creates the paged loader.
 */
package app.ugc.qa;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;

import app.feed.presenter.AdapterItem;
import app.ugc.me.emptyview.EmptyView;
import app.ugc.me.paging.PagedLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class Factory {
    public abstract EmptyView getEmptyViewManager();

    public abstract AdapterItem createViewItem(Model_SSUGC$UgcQuestionThread thread, Function1<? super EventParams, Unit> onClick, Function1<? super EventParams, Unit> onLongClick);

    public abstract String getDetailUrl();

    public abstract PagedLoader createPresenter();
}
