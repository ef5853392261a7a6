/*
 * One-argument callbacks on a UgcSquareFragment that ignore their argument. Kind 0 starts
 * capture-and-submit from the host activity and then records the ask icon click. Kind 1 runs a
 * refresh of the feed list started from a button.
 */
package unnamed;

import android.view.View;

import app.homework.solve.R;
import app.ugc.square.UgcSquareFragment;
import app.base.page.BaseActivity;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import com.fenrozo.commonbusiness.service.submit.ISubmitService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import tracking.page.TrackHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;

public final class FeedRefreshAction extends Lambda implements Function1 {
    public final int kind;
    public final Object fragment;

    public FeedRefreshAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = null;
                // getActivity can return null or a different activity type. In both cases the
                // instanceof test fails, baseActivity stays null, and nothing runs.
                FragmentActivity activity = ((UgcSquareFragment) this.fragment).getActivity();
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    // The fragment is passed as a TrackHandler only if it implements one, and as
                    // null otherwise. onAskIconClick runs only after this call.
                    f.b.p.a.b.c(ISubmitService.class).startCaptureAndSubmitForResult(baseActivity,
                            this.fragment instanceof TrackHandler ? (TrackHandler) this.fragment : null);
                    ((UgcSquareFragment) this.fragment).onAskIconClick();
                }
                return Unit.INSTANCE;
            // Hides view y7, logs a refresh with source "button", and sets refreshing before
            // autoRefresh(100) starts the refresh after 100 ms. It then scrolls the list zu
            // vertically by appBarOffset plus scrollOffset; for example, 120 and 300 scroll it by
            // 420 pixels.
            case 1:
                ((UgcSquareFragment) this.fragment)._$_findCachedViewById(R.id.y7).setVisibility(View.GONE);
                ((UgcSquareFragment) this.fragment).logRefresh("button");
                ((UgcSquareFragment) this.fragment).refreshing = true;
                ((SmartRefreshLayout) ((UgcSquareFragment) this.fragment)._$_findCachedViewById(R.id.a26)).autoRefresh(100);
                ((PagingRecyclerView) ((UgcSquareFragment) this.fragment)._$_findCachedViewById(R.id.zu)).showHasMore(2);
                ((PagingRecyclerView) ((UgcSquareFragment) this.fragment)._$_findCachedViewById(R.id.zu)).smoothScrollBy(0, ((UgcSquareFragment) this.fragment).appBarOffset + ((UgcSquareFragment) this.fragment).scrollOffset);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
