/*
 * Supplies the question-list pieces that a tab needs: a MyQuestionLoader as the paged data source,
 * a detail URL format opened on click, a lazily built empty view, and one view item per thread.
 * Callers in this package reach these through a QaTabFragment's getTabDelegate(). ViewModelFactory
 * uses createPresenter, ThreadListObserver uses createViewItem and ThreadClickCallback uses
 * getDetailUrl. Each method is called on demand, and no call order is required between them.
 */
package app.ugc.qa;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.fenrozo.business.ugc.me.viewitem.QuestionViewItem;

import app.feed.presenter.AdapterItem;
import app.ugc.me.emptyview.EmptyView;
import app.ugc.me.emptyview.QuestionEmptyView;
import app.ugc.me.paging.MyQuestionLoader;
import app.ugc.me.paging.PagedLoader;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class QuestionItemFactory extends Factory {
    public static final KProperty[] $$delegatedProperties;
    /**
     * The value is built on the first call to getEmptyViewManager and reused afterwards; kotlin's
     * default lazy guards that first creation with a lock.
     */
    public final Lazy emptyViewManager = LazyKt.lazy(EmptyViewManagerFactory.QuestionEmptyViewFactory.INSTANCE);

    static {
        // Registers emptyViewManager as a delegated property; getEmptyViewManager reads slot 0 of
        // the resulting array.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuestionItemFactory.class), "emptyViewManager", "getEmptyViewManager()Lcom/fenrozo/business/ugc/me/empty/QuestionEmptyViewManager;");
        Reflection.property1(propertyReference);
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    @Override
    public PagedLoader createPresenter() {
        return new MyQuestionLoader();
    }

    @Override
    public String getDetailUrl() {
        // ThreadClickCallback fills the %s with the question id through String.format.
        return "https://app.example/fe_page/ugc_answer/detail_for_feedback?questionId=%s";
    }

    @Override
    public EmptyView getEmptyViewManager() {
        Lazy lazy = this.emptyViewManager;
        KProperty kProperty = $$delegatedProperties[0];
        // The cast assumes the lazy initializer produces a QuestionEmptyView; any other type fails
        // here with ClassCastException.
        return (QuestionEmptyView) lazy.getValue();
    }

    @Override
    public AdapterItem createViewItem(Model_SSUGC$UgcQuestionThread thread, Function1<? super EventParams, Unit> clickCallback, Function1<? super EventParams, Unit> showCallback) {
        // The click and show callbacks are handed straight to the item and are typed to receive
        // EventParams.
        return new QuestionViewItem(thread, clickCallback, showCallback);
    }
}
