/*
 * Click callback for a text solution row: when invoked, it passes the bundle and detail captured
 * at construction to the presenter's clickHandler, which opens the detail page for that entry.
 */
package app.search.result2;

import android.os.Bundle;

import app.item.data.SolutionDetail;

import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TextItemClickHandler extends Lambda<Unit> implements Function1<SolutionTextViewItem, Unit> {
    public final /* synthetic */ SolutionDetail $detail;
    public final /* synthetic */ Bundle $bundle;
    public final /* synthetic */ SolutionListPresenter this$0;

    public TextItemClickHandler(SolutionDetail solutionDetail, Bundle bundle, SolutionListPresenter solutionListPresenter, boolean z, List list) {
        super(1);
        this.$detail = solutionDetail;
        this.$bundle = bundle;
        this.this$0 = solutionListPresenter;
    }

    @Override
    public Unit invoke(SolutionTextViewItem solutionTextViewItem) {
        invoke2(solutionTextViewItem);
        return Unit.INSTANCE;
    }

    public final void invoke2(SolutionTextViewItem solutionTextViewItem) {
        // Going through the presenter's clickHandler field means the handler in use is whatever
        // the presenter holds, currently OpenDetailAction.
        this.this$0.clickHandler.invoke(this.$bundle, this.$detail);
    }
}
