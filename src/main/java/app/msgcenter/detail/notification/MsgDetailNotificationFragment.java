/*
 * Renders one inbox notification: the title, a body built from the message's rich-content lines,
 * and the send time. Text nodes become plain text and link nodes become NotificationLinkSpan spans
 * that route on tap; SpanTouchHandler is set on the body view so those spans receive touches. As
 * in the install-hint screen, views come from a lazily filled id cache that onDestroyView clears.
 * The presenter drives the screen through showLoading, hideLoading, showNotification and
 * showError.
 */
package app.msgcenter.detail.notification;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.base.page.BaseFragment;
import app.base.ui.mvp.BindingPresenterFragment;
import app.ui.spans.SpanTouchHandler;
import app.util.AppUtils;
import app.time.TimeFormatter;
import app.homework.solve.R;
import tracking.page.PageInfo;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$LineData;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$LinkProps;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Node;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$NodeProps;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;
import com.fenrozo.business.msgcenter.detail.notification.MsgDetailNotificationPresenter;
import com.fenrozo.common.uistandard.scrollview.CustomNestedScrollView;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MsgDetailNotificationFragment extends BindingPresenterFragment<MsgDetailNotificationPresenter> implements MsgDetailNotificationView {
    /**
     * Id-to-View cache shared by every lookup in this fragment; it refills after onDestroyView
     * clears it.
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
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // With no root view this returns null without caching, and callers skip their update.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public MsgDetailNotificationFragment asFragment() {
        return this;
    }

    @Override
    public MsgDetailNotificationPresenter createPresenter() {
        return new MsgDetailNotificationPresenter(this);
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.fq;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void hideLoading() {
        AppUtils.showRetryError(this, null, 1, null);
    }

    @Override
    public PageInfo getPageInfo() {
        BaseFragment baseFragment = null;
        // Page info is set only when none exists, so the first call fixes it to "message_detail".
        if (getCurPageInfo() == null) {
            baseFragment = this;
        }
        if (baseFragment != null) {
            baseFragment.setCurPageInfo(PageInfo.create("message_detail"));
        }
        return getCurPageInfo();
    }

    @Override
    public void showError() {
        showTip(getString(R.string.q2));
    }

    @Override
    public void showLoading() {
        AppUtils.showRetryLoading(this, null, 1, null);
    }

    @Override
    public void showNotification(PB_InboxMessage$Notification notification) {
        refresh();
        TextView textView = (TextView) _$_findCachedViewById(R.id.a93);
        if (textView != null) {
            textView.setText(notification.msgTitle);
        }
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.a8v);
        if (textView2 != null) {
            // A missing editContent leaves the builder empty, so the body view is set to empty
            // text.
            PB_InboxMessage$EditContent editContent = notification.editContent;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Builds the body line by line: text nodes (type 0) are appended as they are,
            // link nodes (type 2) become clickable spans; lines are joined with line breaks.
            if (editContent != null) {
                List<PB_InboxMessage$LineData> lines = editContent.lines;
                if (lines != null) {
                    for (PB_InboxMessage$LineData lineData : lines) {
                        List<PB_InboxMessage$Node> contents = lineData.contents;
                        if (contents != null) {
                            for (PB_InboxMessage$Node node : contents) {
                                int nodeType = node.type;
                                String href = "";
                                // Types other than 0 and 2 add nothing to the body.
                                if (nodeType != 0) {
                                    if (nodeType == 2) {
                                        List<PB_InboxMessage$Node> children = node.children;
                                        PB_InboxMessage$Node firstChild;
                                        // The link's visible text is its first child's text; no
                                        // children, a null first child or null text all give an
                                        // empty label.
                                        String childText = (children == null || (firstChild = children.get(0)) == null) ? "" : firstChild.text;
                                        String linkText = childText != null ? childText : "";
                                        // The span covers [length, end) measured before appending;
                                        // e.g. after "Tap " (4 chars) a link "here" spans 4 to 8.
                                        int length = spannableStringBuilder.length();
                                        int end = linkText.length() + length;
                                        PB_InboxMessage$NodeProps nodeProps = node.props;
                                        PB_InboxMessage$LinkProps linkProps;
                                        // href stays empty unless props, linkProps and href are
                                        // all present; an empty href is still attached as the
                                        // span's URL.
                                        if (!(nodeProps == null || (linkProps = nodeProps.linkProps) == null)) {
                                            String linkHref = linkProps.href;
                                            if (linkHref != null) {
                                                href = linkHref;
                                            }
                                        }
                                        spannableStringBuilder.append(linkText);
                                        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the
                                        // span's start joins the link, but text inserted at its
                                        // end does not.
                                        spannableStringBuilder.setSpan(new NotificationLinkSpan(href, href, this, spannableStringBuilder, editContent), length, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                } else {
                                    String text = node.text;
                                    if (text == null) {
                                        text = "";
                                    }
                                    spannableStringBuilder.append(text);
                                }
                            }
                        }
                        List<PB_InboxMessage$LineData> currentLines = editContent.lines;
                        // A newline follows each line except the one whose position equals size
                        // minus 1; e.g. lines "Hi" and "Bye" render as "Hi\nBye" with no trailing
                        // break. The position comes from indexOf, so it is that of the first equal
                        // line in the list.
                        Integer lineIndex = currentLines != null ? Integer.valueOf(currentLines.indexOf(lineData)) : null;
                        List<PB_InboxMessage$LineData> allLines = editContent.lines;
                        if (!Intrinsics.areEqual(lineIndex, allLines != null ? Integer.valueOf(allLines.size() - 1) : null)) {
                            spannableStringBuilder.append("\n");
                        }
                    }
                }
            }
            textView2.setText(spannableStringBuilder);
        }
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.a8v);
        if (textView3 != null) {
            // Without this movement method the body view does not route touches to the link spans,
            // so taps on links would do nothing.
            textView3.setMovementMethod(new SpanTouchHandler());
        }
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.a92);
        if (textView4 != null) {
            // the send time is given in seconds
            textView4.setText(TimeFormatter.INSTANCE.formatDateTime(notification.msgSendTime * 1000));
        }
    }
}
