/*
 * Displays a video feedback message and its reply by filling text views from the proto passed to
 * showFeedback. The fragment creates its MsgDetailFeedbackPresenter with itself as the contract,
 * and the presenter then calls showLoading, hideLoading, showError and showFeedback. Views are
 * looked up by id through a per-fragment cache. The cache is emptied in onDestroyView, so a
 * recreated view is searched afresh.
 */
package app.msgcenter.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.welsato.h_in.message.proto.PB_H_In_Message$HInVideoFeedBack;
import com.fenrozo.business.msgcenter.detail.feedback.MsgDetailFeedbackPresenter;
import com.fenrozo.common.uistandard.scrollview.CustomNestedScrollView;

import app.base.page.BaseFragment;
import app.base.ui.mvp.BindingPresenterFragment;
import app.util.AppUtils;
import app.time.TimeFormatter;
import tracking.page.PageInfo;

import java.util.HashMap;

/**
 * Shows one video feedback message and its reply. Loading goes through the presenter from
 * onRetry.
 */
public final class FeedbackFragment extends BindingPresenterFragment<MsgDetailFeedbackPresenter> implements FeedbackContract {
    /**
     * Created on the first lookup; cleared, not dropped, when the view is destroyed.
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
    public MsgDetailFeedbackPresenter createPresenter() {
        return new MsgDetailFeedbackPresenter(this);
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.fo;
    }

    @Override
    public void hideLoading() {
        // A failed fetch replaces the loading view with the error view, whose retry calls onRetry.
        AppUtils.showRetryError(this, null, 1, null);
    }

    @Override
    public void initAction() {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onRetry() {
        // Does nothing while there is no presenter; otherwise asks it to fetch the message again.
        MsgDetailFeedbackPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.getMsgByMsgId();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views from the destroyed view so later lookups do not return stale
        // references.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public PageInfo getPageInfo() {
        // Page info named message_detail is created only on the first call; later calls return the
        // stored one.
        BaseFragment baseFragment = getCurPageInfo() == null ? this : null;
        if (baseFragment != null) {
            baseFragment.setCurPageInfo(PageInfo.create("message_detail"));
        }
        return getCurPageInfo();
    }

    @Override
    public View getRootView() {
        // The root is the nested scroll container found through the view cache.
        return (CustomNestedScrollView) _$_findCachedViewById(R.id.a4e);
    }

    @Override
    public FeedbackFragment getFragment() {
        return this;
    }

    @Override
    public void showLoading() {
        AppUtils.showLoading(this, null, 1, null);
    }

    @Override
    public void showFeedback(PB_H_In_Message$HInVideoFeedBack feedback) {
        refresh();
        String title = feedback.title;
        // Each text is set only when the field is non-null, so a missing field leaves the view's
        // current text in place.
        if (title != null) {
            TextView titleView = (TextView) _$_findCachedViewById(R.id.a93);
            titleView.setText(title);
        }
        String replySubtitle = feedback.replySubtitle;
        if (replySubtitle != null) {
            TextView replySubtitleView = (TextView) _$_findCachedViewById(R.id.a91);
            replySubtitleView.setText(replySubtitle);
        }
        String replyContent = feedback.replyContent;
        if (replyContent != null) {
            TextView replyContentView = (TextView) _$_findCachedViewById(R.id.a90);
            replyContentView.setText(replyContent);
        }
        long replyCreateTime = feedback.replyCreateTime;
        // Both timestamps are always written, even when 0; multiplying by 1000 gives milliseconds,
        // for example 90 becomes 90000.
        TextView replyTimeView = (TextView) _$_findCachedViewById(R.id.a8z);
        // Times arrive in seconds
        replyTimeView.setText(TimeFormatter.INSTANCE.formatDateTime(replyCreateTime * ((long) 1000)));
        String feedBackSubtitle = feedback.feedBackSubtitle;
        if (feedBackSubtitle != null) {
            TextView feedbackSubtitleView = (TextView) _$_findCachedViewById(R.id.a8x);
            feedbackSubtitleView.setText(feedBackSubtitle);
        }
        String feedBackContent = feedback.feedBackContent;
        if (feedBackContent != null) {
            TextView feedbackContentView = (TextView) _$_findCachedViewById(R.id.a8w);
            feedbackContentView.setText(feedBackContent);
        }
        long feedBackCreateTime = feedback.feedBackCreateTime;
        TextView feedbackTimeView = (TextView) _$_findCachedViewById(R.id.a8y);
        feedbackTimeView.setText(TimeFormatter.INSTANCE.formatDateTime(feedBackCreateTime * ((long) 1000)));
    }

    @Override
    public void showError() {
        // A missing or deleted message replaces the loading view with the empty view and its tip.
        showTip(getString(R.string.q2));
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            // Before the view exists or after it is gone, the lookup returns null and nothing is
            // cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A null from findViewById is stored, but a stored null counts as a miss, so that id
            // is searched again on the next call.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
