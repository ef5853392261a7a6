/*
 * Answer-tab implementation of Factory. Its empty view comes from a lazy delegate backed by
 * EmptyViewManagerFactory, so each tab builds one AnswerEmptyView on first use and reuses it
 * afterwards. Items are AnswerViewItem instances that receive the thread and both EventParams
 * callbacks, and each createPresenter call returns a new MyAnswerLoader. The static block fills
 * $$delegatedProperties before any instance exists.
 */
package app.ugc.qa;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.fenrozo.business.ugc.me.viewitem.AnswerViewItem;

import app.feed.presenter.AdapterItem;
import app.ugc.me.emptyview.AnswerEmptyView;
import app.ugc.me.emptyview.EmptyView;
import app.ugc.me.paging.MyAnswerLoader;
import app.ugc.me.paging.PagedLoader;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class AnswerTab extends Factory {
    public static final KProperty[] $$delegatedProperties;
    /**
     * LazyKt.lazy with one argument is synchronized, so the factory's invoke runs at most once per
     * tab even with concurrent first reads.
     */
    public final Lazy emptyViewManager$delegate = LazyKt.lazy(EmptyViewManagerFactory.INSTANCE);

    @Override
    public EmptyView getEmptyViewManager() {
        Lazy delegate = this.emptyViewManager$delegate;
        KProperty property = $$delegatedProperties[0];
        // The cast holds because EmptyViewManagerFactory.invoke always returns an AnswerEmptyView.
        return (AnswerEmptyView) delegate.getValue();
    }

    @Override
    public AdapterItem createViewItem(Model_SSUGC$UgcQuestionThread thread, Function1<? super EventParams, Unit> onClick, Function1<? super EventParams, Unit> onLongClick) {
        return new AnswerViewItem(thread, onClick, onLongClick);
    }

    @Override
    public String getDetailUrl() {
        // This is a format pattern, not a finished address: its single %s is filled with the
        // question id.
        return "https://x.homework-app.example/fe_page/ugc_answer/detail_only?questionId=%s";
    }

    @Override
    public PagedLoader createPresenter() {
        // A fresh loader per call, so callers should keep the one they get rather than call again.
        return new MyAnswerLoader();
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnswerTab.class), "emptyViewManager", "getEmptyViewManager()Lcom/fenrozo/business/ugc/me/empty/AnswerEmptyViewManager;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
