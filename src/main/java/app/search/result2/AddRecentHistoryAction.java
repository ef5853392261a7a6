/*
 * Turns a timestamp into a recent-history entry and broadcasts it. Each instance holds a type,
 * item id and solution entity. When called with a time, it wraps them in one WatchHistoryEntity
 * and posts an ADD_RECENT CellChangeEvent on the default EventBus.
 * SolutionListPresenter.reportWatchHistory creates it and hands it to the success consumer of the
 * watch-history request.
 */
package app.search.result2;

import app.solution.data.SolutionEntity;
import app.solution.data.WatchHistoryEntity;
import f.a.b.j.event.AddRecentPayload;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collections;

public final class AddRecentHistoryAction extends Lambda<Unit> implements Function1<Long, Unit> {
    public final /* synthetic */ int $type;
    public final /* synthetic */ long $itemId;
    public final /* synthetic */ SolutionEntity $entity;

    public AddRecentHistoryAction(int type, long itemId, SolutionEntity solutionEntity) {
        super(1);
        this.$type = type;
        this.$itemId = itemId;
        this.$entity = solutionEntity;
    }

    @Override
    public Unit invoke(Long value) {
        // Unboxes the Long argument, so a null value throws NullPointerException before any event
        // is built.
        invoke(value.longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long timeStamp) {
        WatchHistoryEntity watchHistoryEntity = new WatchHistoryEntity(0, timeStamp, this.$type, this.$itemId, 0, this.$entity, null, null, 209);
        // The payload wraps a single-element immutable list, so every call announces exactly one
        // history entry to all subscribers of the default bus.
        EventBus.getDefault().post(new CellChangeEvent(EventType.ADD_RECENT,
                new CellChangePayload(null, null, null, new AddRecentPayload(Collections.singletonList(watchHistoryEntity)), null, 23)));
    }
}
