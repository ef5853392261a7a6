/*
 * Shows one install-hint message: createPresenter hands this fragment to the presenter as its
 * view, and showData or showError then fill the screen or report a failure. Views are looked up by
 * id through a per-fragment cache that fills lazily and is emptied in onDestroyView, so lookups
 * after the view is rebuilt reach the new hierarchy. The page is tracked under the
 * "message_detail" page info.
 */
package app.msgcenter.detail.installhint;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.page.BaseFragment;
import app.base.ui.mvp.BindingPresenterFragment;
import app.time.TimeFormatter;
import app.homework.solve.R;
import tracking.page.PageInfo;

import com.fenrozo.business.msgcenter.detail.installhint.MsgDetailInstallHintPresenter;
import com.fenrozo.common.uistandard.scrollview.CustomNestedScrollView;

import java.util.HashMap;

public final class MsgDetailInstallHintFragment extends BindingPresenterFragment<MsgDetailInstallHintPresenter> implements MsgDetailInstallHintView {
    /**
     * Maps view id to looked-up View; null until the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null here also covers ids whose earlier lookup found nothing, so those are searched
        // again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view is created, or once it is gone, there is nothing to search and nothing
        // is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public MsgDetailInstallHintFragment asFragment() {
        return this;
    }

    @Override
    public MsgDetailInstallHintPresenter createPresenter() {
        return new MsgDetailInstallHintPresenter(this);
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.fp;
    }

    @Override
    public View getRootView() {
        return (CustomNestedScrollView) _$_findCachedViewById(R.id.a4e);
    }

    @Override
    public void initAction() {
    }

    @Override
    public void initView(View view) {
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears after the base teardown so views from the destroyed hierarchy are not returned
        // once a new view is built.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public PageInfo getPageInfo() {
        BaseFragment baseFragment = null;
        // Creates the page info only on the first call; later calls return the stored one.
        if (getCurPageInfo() == null) {
            baseFragment = this;
        }
        if (baseFragment != null) {
            baseFragment.setCurPageInfo(PageInfo.create("message_detail"));
        }
        return getCurPageInfo();
    }

    @Override
    public void showData(InstallHintData installHintData) {
        refresh();
        String title = installHintData.getTitle();
        // A null title or reply leaves whatever text the view already shows.
        if (title != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.a93);
            if (textView != null) {
                textView.setText(title);
            }
        }
        String replyContent = installHintData.getReplyContent();
        if (replyContent != null) {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.a8v);
            if (textView2 != null) {
                textView2.setText(replyContent);
            }
        }
        long replyCreateTime = installHintData.getReplyCreateTime();
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.a92);
        if (textView3 != null) {
            // the reply time is given in seconds
            textView3.setText(TimeFormatter.INSTANCE.formatDateTime(replyCreateTime * 1000));
        }
    }

    @Override
    public void showError() {
        // Reports the failure as a tip built from a string resource.
        showTip(getString(R.string.q2));
    }
}
