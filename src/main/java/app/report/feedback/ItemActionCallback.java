/*
 * Tracking step for a like or dislike request, attached with doOnNext. On a response with error
 * code 0 it reports a result_comment event and then calls onSuccess; any other response triggers
 * nothing, and the response passes downstream unchanged.
 */
package app.report.feedback;

import tracking.report.EventReporter;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;
import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Consumer;

public final class ItemActionCallback<T> implements Consumer {
    public final boolean $isDo;
    public final boolean $isHindi;
    public final long $itemId;
    public final boolean $isUpdate;
    public final EventParams $eventParams;
    public final Function0 $onSuccess;
    public final int $subAction;
    public final TrackHandler $trackHandler;

    public ItemActionCallback(int subAction, boolean isDo, boolean isUpdate, long itemId, boolean isHindi, EventParams eventParams, TrackHandler trackHandler, Function0 onSuccess) {
        this.$subAction = subAction;
        this.$isDo = isDo;
        this.$isUpdate = isUpdate;
        this.$itemId = itemId;
        this.$isHindi = isHindi;
        this.$eventParams = eventParams;
        this.$trackHandler = trackHandler;
        this.$onSuccess = onSuccess;
    }

    @Override
    public void accept(Object itemActionResp) {
        PB_Feedback$ItemActionResp itemActionResp2 = (PB_Feedback$ItemActionResp) itemActionResp;
        PB_Base$BaseResp baseResp = itemActionResp2.baseResp;
        if (baseResp != null && baseResp.error != null && baseResp.error.code == 0) {
            TrackEvent event = TrackEvent.create("result_comment");
            // subAction 1 is reported as helpful, and every other value as not_helpful.
            event.putString("type", $subAction == 1 ? "helpful" : "not_helpful");
            // click_type is 1 for a do or an update and 0 for an undo; the bitwise OR on booleans
            // evaluates both sides.
            event.putInt("click_type", $isDo | $isUpdate ? 1 : 0);
            event.putLong("item_id", $itemId);
            event.putString("is_hindi", $isHindi ? "1" : "0");
            EventParams $this$apply = $eventParams;
            if ($this$apply != null) {
                // Caller-supplied parameters are merged into the event only when they are present.
                event.params.merge($this$apply);
            }
            EventReporter.report($trackHandler, event);
            // onSuccess runs after the event is reported and must not be null.
            $onSuccess.invoke();
        }
    }
}
