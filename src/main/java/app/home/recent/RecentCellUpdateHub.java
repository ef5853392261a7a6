/*
 * Keeps the watch-history lists of registered listeners in step with ADD_RECENT events from the
 * default EventBus. Each such event is handled on the main thread, and every listener gets its own
 * merged list from mergeEntities. mergeEntities also submits the added entities to the IO executor
 * for storage through RecentUpdateDispatch. addListener and removeListener keep listeners and
 * trackers aligned: each listener is wrapped in a RecentDataSource registered with
 * CellChangeDispatcher, and the map remembers that wrapper so removal unregisters the same object.
 * Every listener is cast to FeedViewModelListener, so any other RecentChangeListener
 * implementation fails with a ClassCastException.
 */
package app.home.recent;

import f.a.b.j.event.AddRecentPayload;
import f.a.b.j.event.CellChangeDispatcher;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.ItemSource;
import app.item.data.SolutionDetail;
import app.solution.data.AiSolutionEntity;
import app.solution.data.SolutionEntity;
import app.solution.data.WatchHistoryEntity;
import app.common.result.ExecutorHub;
import app.main.home.recent.feed.FeedViewModelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class RecentCellUpdateHub {
    public static final RecentCellUpdateHub instance = new RecentCellUpdateHub();
    public static final List<RecentChangeListener> listeners;
    public static final HashMap<RecentChangeListener, ItemSource> trackers;

    static {
        // Registration happens when the class is first initialized, so the singleton receives
        // events from then on with no explicit start call.
        EventBus.getDefault().register(instance);
        listeners = new ArrayList<>();
        trackers = new HashMap<>();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCellChangeEvent(CellChangeEvent event) {
        EventType type = event.type;
        // Only ADD_RECENT is acted on; every other event type reaches the default branch and is
        // ignored.
        switch (type) {
            case ADD_RECENT:
                {
                    CellChangePayload payload = event.payload;
                    if (payload != null) {
                        AddRecentPayload addRecent = payload.addRecentPayload;
                        if (addRecent != null) {
                            List<WatchHistoryEntity> entities = addRecent.items;
                            if (entities != null) {
                                // An empty addition list becomes null, so no listener is notified
                                // and nothing is written.
                                if (!!entities.isEmpty()) {
                                    entities = null;
                                }
                                if (entities != null) {
                                    // mergeEntities runs once per listener, so with two listeners
                                    // the same additions are submitted for storage twice, once
                                    // with each merged list.
                                    for (RecentChangeListener listener : RecentCellUpdateHub.listeners) {
                                        RecentChangeType changeType = RecentChangeType.ADDITION;
                                        List<WatchHistoryEntity> merged = instance.mergeEntities(listener, entities);
                                        ((FeedViewModelListener) listener).onRecentChange(changeType, merged);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    // Moves each added entity to the front of the listener's list, replacing a matching entry,
    // and stores the added entities in the background.
    public final List<WatchHistoryEntity> mergeEntities(RecentChangeListener listener, List<WatchHistoryEntity> entities) {
        // Works on a copy of the listener's current history, so the listener's own list stays as
        // it is until it applies the returned list.
        List current = ((FeedViewModelListener) listener).outer.getHistoryItems();
        ArrayList result = new ArrayList<>(current);
        // allEntities collects every added entity; the other three lists gather linked records by
        // entity type for the storage task.
        List allEntities = new ArrayList<>();
        List solutions = new ArrayList<>();
        List details = new ArrayList<>();
        List aiSolutions = new ArrayList<>();
        for (WatchHistoryEntity entity : entities) {
            Iterator iterator = result.iterator();
            Object found;
            int matched;
            // Finds the first existing entry of the same type that has an equal itemId, or a
            // non-null solutionEntity searchId equal to the added entity's. Inside a do-while,
            // continue jumps to the condition, which ends the search once matched is 1.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                WatchHistoryEntity candidate = (WatchHistoryEntity) found;
                if (candidate.type == entity.type) {
                    if (candidate.itemId == entity.itemId) {
                        matched = 1;
                        continue;
                    }
                    SolutionEntity solution = candidate.solutionEntity;
                    Long id1 = solution != null ? solution.searchId : null;
                    SolutionEntity other = entity.solutionEntity;
                    if (id1 != null && Intrinsics.areEqual(id1, other != null ? other.searchId : null)) {
                        matched = 1;
                        continue;
                    }
                }
                matched = 0;
            } while (matched == 0);
            WatchHistoryEntity existing = (WatchHistoryEntity) found;
            if (result instanceof KMappedMarker) {
                TypeIntrinsics.throwCce(result, "kotlin.collections.MutableCollection");
                throw null;
            }
            // The match, if any, is removed and the new entity goes to index 0, so additions end
            // up in reverse input order: current [A, B] with additions [C, D], where C replaces B,
            // yields [D, C, A].
            result.remove(existing);
            result.add(0, entity);
            allEntities.add(entity);
            int entityType = entity.type;
            SolutionEntity solutionEntity;
            // Type 1 stores its solutionEntity plus that solution's solutionItemEntity, type 2 its
            // itemEntity, type 3 its aiSolutionEntity and type 6 its solutionEntity only; other
            // types are stored only as history entries.
            if (entityType != 1) {
                if (entityType == 2) {
                    SolutionDetail detail = entity.itemEntity;
                    if (detail != null) {
                        details.add(detail);
                    }
                    continue;
                }
                if (entityType == 3) {
                    AiSolutionEntity ai = entity.aiSolutionEntity;
                    if (ai != null) {
                        aiSolutions.add(ai);
                    }
                    continue;
                }
                if (entityType != 6) {
                    continue;
                }
                solutionEntity = entity.solutionEntity;
                if (solutionEntity == null) {
                    continue;
                }
            } else {
                solutionEntity = entity.solutionEntity;
                if (solutionEntity == null) {
                    continue;
                }
                SolutionDetail itemDetail = solutionEntity.solutionItemEntity;
                if (itemDetail != null) {
                    details.add(itemDetail);
                }
            }
            solutions.add(solutionEntity);
        }
        // Storage runs on the IO executor while the merged list is returned at once, so callers do
        // not wait for the database writes.
        ExecutorHub.INSTANCE.getIo().execute(new RecentUpdateDispatch(allEntities, solutions, details, aiSolutions));
        return result;
    }

    /**
     * Each call creates a new RecentDataSource, even for a listener already added; the map keeps
     * only the latest one.
     */
    public final void addListener(RecentChangeListener listener) {
        listeners.add(listener);
        RecentDataSource source = new RecentDataSource(listener);
        CellChangeDispatcher.instance.addListener(source);
        trackers.put(listener, source);
    }

    public final void removeListener(RecentChangeListener listener) {
        // ArrayList.remove drops only the first occurrence; for a listener that was never added no
        // tracker is found and nothing is unregistered.
        listeners.remove(listener);
        ItemSource tracker = trackers.get(listener);
        if (tracker != null) {
            CellChangeDispatcher.instance.removeListener(tracker);
        }
        trackers.remove(listener);
    }
}
