/*
 * Handles a tap on a question card. Unless the card's audit failed, it opens the detail page for
 * that question, and in every case it then reports a question_card_click event.
 */
package app.ugc.qa;

import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.List;

public final class ThreadClickCallback extends Lambda implements Function1 {
    public final ThreadListObserver observer;

    public ThreadClickCallback(List list, ThreadListObserver threadListObserver) {
        super(1);
        this.observer = threadListObserver;
    }

    @Override
    public Object invoke(Object obj) {
        EventParams eventParams = (EventParams) obj;
        String urlFormat;
        if (!eventParams.isAuditFailed) {
            // When the debug service's isBoeEnabled flag is on, the normal URL format acts as a
            // key into the config URL map. A missing entry becomes an empty format, which
            // String.format turns into an empty route string.
            if (ServiceRegistry.getService(IDebugService.class).isBoeEnabled()) {
                urlFormat = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap().get(this.observer.fragment.getTabDelegate().getDetailUrl());
                if (urlFormat == null) {
                    urlFormat = "";
                }
            } else {
                urlFormat = this.observer.fragment.getTabDelegate().getDetailUrl();
            }
            // For example, questionId 42 replaces the %s in the format with "42".
            RouteBuilder route = RouteBuilder.createHolder(this.observer.fragment.getActivity(), String.format(urlFormat, Arrays.copyOf(new Object[]{String.valueOf(eventParams.questionId)}, 1)));
            // Tells the opened page to hide its toolbar.
            route.intent.putExtra("intent_key_show_toolbar", false);
            route.open();
        }
        // Reported even for audit-failed cards, which open nothing.
        this.observer.fragment.reportEvent("question_card_click", eventParams);
        return Unit.INSTANCE;
    }
}
