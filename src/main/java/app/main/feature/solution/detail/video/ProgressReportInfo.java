package app.main.feature.solution.detail.video;

import java.util.Collections;

import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.ProgressPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * What to do once the server took a video's watch progress: the item's list cells are told its
 * new progress (percent played) through a PROGRESS cell change.
 */
public final class ProgressReportInfo implements Function0<Unit> {
    public final long itemId;
    public final long percent;

    public ProgressReportInfo(long itemId, long percent) {
        this.itemId = itemId;
        this.percent = percent;
    }

    @Override
    public Unit invoke() {
        ProgressPayload payload = new ProgressPayload(Collections.singletonMap(itemId, (int) percent));
        EventBus.getDefault().post(new CellChangeEvent(EventType.PROGRESS, new CellChangePayload(null, null, payload, null, null, 0)));
        return Unit.INSTANCE;
    }
}
