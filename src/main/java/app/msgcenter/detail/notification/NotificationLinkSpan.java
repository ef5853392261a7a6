/*
 * Clickable, underline-free span for a link in a notification body; a tap opens its URL through
 * the app router.
 */
package app.msgcenter.detail.notification;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.ui.spans.NoUnderlineSpan;
import app.router.RouteBuilder;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;

public final class NotificationLinkSpan extends NoUnderlineSpan {
    public final MsgDetailNotificationFragment fragment;

    public NotificationLinkSpan(String href, String url, MsgDetailNotificationFragment msgDetailNotificationFragment, SpannableStringBuilder spannableStringBuilder, PB_InboxMessage$EditContent editContent) {
        super(url);
        // Only the URL and the fragment are kept; the fragment supplies the Context at click time.
        this.fragment = msgDetailNotificationFragment;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Context context = this.fragment.getContext();
        // Once the fragment is detached its context is null, and the tap does nothing.
        if (context != null) {
            RouteBuilder routeBuilder = RouteBuilder.createHolder(context, getURL());
            // Passes false under the "intent_key_show_toolbar" extra before the route is opened.
            routeBuilder.intent.putExtra("intent_key_show_toolbar", false);
            routeBuilder.open();
        }
    }
}
