/*
 * Click callback for a video solution row: when invoked, it passes the bundle and detail captured
 * at construction to the presenter's clickHandler, which opens the detail page for that entry.
 */
package app.search.result2;

import android.os.Bundle;

import app.item.data.SolutionDetail;

import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class VideoItemClickHandler extends Lambda<Unit> implements Function1<SolutionVideoViewItem, Unit> {
    public final /* synthetic */ SolutionDetail $detail;
    public final /* synthetic */ Bundle $bundle;
    public final /* synthetic */ SolutionListPresenter this$0;

    public VideoItemClickHandler(SolutionDetail solutionDetail, Bundle bundle, SolutionListPresenter solutionListPresenter, boolean z, List list) {
        super(1);
        this.$detail = solutionDetail;
        this.$bundle = bundle;
        this.this$0 = solutionListPresenter;
    }

    @Override
    public Unit invoke(SolutionVideoViewItem solutionVideoViewItem) {
        invoke2(solutionVideoViewItem);
        return Unit.INSTANCE;
    }

    public final void invoke2(SolutionVideoViewItem solutionVideoViewItem) {
        // Video and text rows share the same presenter handler, so both kinds of entry open the
        // detail page the same way.
        this.this$0.clickHandler.invoke(this.$bundle, this.$detail);
    }
}
