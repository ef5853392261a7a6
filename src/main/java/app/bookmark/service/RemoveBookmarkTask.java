/*
 * Mirror of AddBookmarkTask for removal: the UI hears about the change through EventBus before the
 * server does, and the outcome decides whether local rows are cleaned up or the collected state is
 * restored. RemoveSuccessHandler, RemoveRollbackAction and the follow-up IO tasks all read this
 * task's final fields through their task reference.
 */
package app.bookmark.service;

import app.bookmark.mapper.DelItemBookmarkMapper;
import app.common.result.ExecutorHub;
import f.a.b.j.event.CellChangeEvent;
import f.a.b.j.event.CellChangePayload;
import f.a.b.j.event.EventType;
import f.a.b.j.event.UnCollectPayload;

import com.bytedance.common.utility.Logger;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkItem;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$EnumItemType;
import com.welsato.h.service.proto.Pb_In_Service;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.json.JSONObject;

import tracking.page.TrackHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * Removes a bookmark: posts an UNCOLLECT event, sends the delete request and
 * hands the result to {@link RemoveSuccessHandler} or {@link RemoveErrorHandler}.
 */
public final class RemoveBookmarkTask implements Runnable {

    public final long itemId;
    public final int itemType;
    /**
     * Not sent with the delete request; kept so that the rollback's CollectPayload can restore the
     * original source.
     */
    public final int source;
    public final int scene;
    public final Object extra;
    public final JSONObject extraJson;
    /**
     * Held weakly so a pending request does not keep the tracking target reachable.
     */
    public final WeakReference<TrackHandler> viewRef;

    /**
     * Same parameter order as AddBookmarkTask's constructor.
     */
    public RemoveBookmarkTask(long itemId, int itemType, int source, int scene, Object extra, JSONObject extraJson, WeakReference<TrackHandler> viewRef) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.source = source;
        this.scene = scene;
        this.extra = extra;
        this.extraJson = extraJson;
        this.viewRef = viewRef;
    }

    @Override
    public void run() {
        // 1. Post the UNCOLLECT cell-change event before the request is sent.
        Logger.d("BookmarkService", "post uncollect event, id = " + itemId + " , type = " + itemType);
        EventBus.getDefault().post(new CellChangeEvent(
                EventType.UNCOLLECT,
                new CellChangePayload(
                        null,
                        new UnCollectPayload(itemType, itemId, scene, extra),
                        null, null, null, 29)));

        // 2. Rollback action that re-posts the COLLECT event if the request fails.
        RemoveRollbackAction rollbackAction = new RemoveRollbackAction(this);

        // 3. Build the delete request and send it.
        long itemId = this.itemId;
        PB_Bookmark$EnumItemType type = PB_Bookmark$EnumItemType.findByValue(itemType);
        int scene = this.scene;
        PB_Bookmark$DelItemBookmarkReq req = new PB_Bookmark$DelItemBookmarkReq();
        PB_Bookmark$BookmarkItem item = new PB_Bookmark$BookmarkItem();
        item.itemId = itemId;
        item.itemType = type.getValue();
        // Exactly one item per request, with bookmarkId fixed at 0L; unlike the add request, no
        // source is set.
        req.items = Collections.singletonList(item);
        req.bookmarkId = 0L;
        req.scene = scene;
        // Work runs on the IO scheduler and results arrive on the main thread. Both consumers
        // share the one rollback, so a false success flag and a stream error undo the same event.
        Pb_In_Service.delItemBookmarkRxJava(req).map(DelItemBookmarkMapper.INSTANCE).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveSuccessHandler(this, rollbackAction), new RemoveErrorHandler(rollbackAction));
    }
}
