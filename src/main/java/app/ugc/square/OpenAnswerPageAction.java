/*
 * Opens the answer page for one question card and then logs the answer click. It picks a URL
 * template, either the built-in one or, when the debug service reports BOE enabled, the entry in
 * the IBoeConfigService URL map under a fixed key. It then inserts the card's questionId and
 * routes to the result with the toolbar hidden and the click source set.
 */
package app.ugc.square;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import java.util.Arrays;
import java.util.List;

import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAnswerPageAction extends Lambda implements Function0 {
    public final Model_SSUGC$UgcQuestionCard card;
    public final QuestionCardsObserver observer;

    public OpenAnswerPageAction(Model_SSUGC$UgcQuestionCard ssugc$UgcQuestionCard, QuestionCardsObserver questionCardsObserver, List list) {
        super(0);
        this.card = ssugc$UgcQuestionCard;
        this.observer = questionCardsObserver;
    }

    @Override
    public Object invoke() {
        boolean boeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
        String url = "https://answers.example/fe_page/ugc_answer/detail_for_answer?questionId=%s";
        if (boeEnabled) {
            url = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap()
                    .get("https://x.cyrerio.com/fe_page/cyrerio_ugc_answer/detail_for_answer?questionId=%s");
            // A missing map entry becomes an empty template, and String.format then returns an
            // empty string.
            if (url == null) {
                url = "";
            }
        }
        Object[] objArr = {String.valueOf(this.card.questionId)};
        // The single %s receives the id as text; for example, questionId 42 gives an address
        // ending in questionId=42.
        String formatted = String.format(url, Arrays.copyOf(objArr, objArr.length));
        RouteBuilder route = RouteBuilder.createHolder(this.observer.fragment.getContext(), formatted);
        route.intent.putExtra("intent_key_show_toolbar", false);
        route.intent.putExtra("clk_source_page", "ugc_answer");
        route.open();
        this.observer.fragment.logPostAnswerClick(this.card);
        return Unit.INSTANCE;
    }
}
