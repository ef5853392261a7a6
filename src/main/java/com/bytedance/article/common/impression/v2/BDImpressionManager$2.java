/*
 * Connects an ImpressionLifecycleTracker to a lifecycle owner. On pause and resume it notifies
 * every registered ExposureObserver and stops or restarts each pending ExposureRecord, so timing
 * follows the screen's foreground state. On destroy it unregisters the tracker's observer and
 * turns each qualifying record's duration stats into a JSON entry, one ImpressionBatch per named
 * group. It then prunes records that are neither running nor cached and passes all batches to
 * ImpressionStore.saveBatches in one call. Each callback first checks that it runs on the main
 * thread.
 */
package com.bytedance.article.common.impression.v2;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.exposure.ExposureCache;
import app.exposure.ExposureItem;
import app.exposure.ExposureManager;
import app.exposure.ExposureObserver;
import app.exposure.ExposureRecord;
import app.exposure.ImpressionGroup;
import app.exposure.model.ImpressionBatch;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.exposure.service.ImpressionStore;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BDImpressionManager$2 implements LifecycleObserver {
    /**
     * All three callbacks read and change this tracker's observers, pending records, groups and
     * per-item data. Pause and resume use it as an ExposureManager.
     */
    public final ImpressionLifecycleTracker impression;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        assertMainThread();

        ExposureManager exposureManager = this.impression;
        Iterator iterator = exposureManager.observers.keySet().iterator();
        while (iterator.hasNext()) {
            ((ExposureObserver) iterator.next()).onVisible();
        }

        // pendingRecords may be null or empty; the records are the map's keys.
        if (exposureManager.pendingRecords != null && !exposureManager.pendingRecords.isEmpty()) {
            Iterator it = exposureManager.pendingRecords.keySet().iterator();

            while (it.hasNext()) {
                ExposureRecord record = (ExposureRecord) it.next();
                record.stop();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        assertMainThread();

        ExposureManager<?> exposureManager = this.impression;
        for (ExposureObserver exposureObserver : exposureManager.observers.keySet()) {
            exposureObserver.onHidden();
        }

        if (exposureManager.pendingRecords != null && !exposureManager.pendingRecords.isEmpty()) {
            Iterator it = exposureManager.pendingRecords.keySet().iterator();

            while (it.hasNext()) {
                ExposureRecord r = (ExposureRecord) it.next();
                r.start();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        assertMainThread();

        ImpressionLifecycleTracker uxTracker = this.impression;
        // A null observer is skipped; unregistering happens before any batch is built.
        if (uxTracker.observer != null) {
            ImpressionStore.getInstance().unregister(uxTracker.observer);
        }

        ImpressionStore impressionStore = ImpressionStore.getInstance();
        JSONArray itemsToSaveArray;
        List<ImpressionBatch> batches = new ArrayList<>();
        Iterator groupIterator = uxTracker.groupItems.keySet().iterator();

        while (groupIterator.hasNext()) {
            ImpressionGroup group = (ImpressionGroup) groupIterator.next();
            // The default group is skipped entirely, so its items are neither reported nor pruned.
            if ("__impression_default_group__".equals(group.getName()))
                continue;

            itemsToSaveArray = new JSONArray();

            List<ExposureItem> items = uxTracker.groupItems.get(group);
            if (items != null) {
                // The cache snapshot decides which finished items survive pruning; a group without
                // a cache keeps none of them.
                ExposureCache<ExposureItem> cache = uxTracker.groupCaches.get(group);
                Map<ExposureItem, Object> cacheTar = null;
                if (cache != null) {
                    cacheTar = cache.snapshot();
                }

                // device timestamp: ms
                long now = SystemClock.elapsedRealtime();
                long currentTimeMillis = System.currentTimeMillis();
                Iterator<ExposureItem> iterator = items.iterator();

                while (iterator.hasNext()) {
                    ExposureItem item = iterator.next();

                    ExposureRecord record = uxTracker.recordByItem.get(item);
                    if (record == null) {
                        continue;
                    }

                    ExposureRecord.DurationStats stats = record.stats;
                    if (stats == null) {
                        continue;
                    }

                    // only record enabled and valids
                    if (!TextUtils.isEmpty(item.getId()) && record.enabled && stats.firstTime > 0L && stats.total > 0L) {
                        long duration;
                        JSONObject d = new JSONObject();

                        try {
                            d.put("id", item.getId());
                            d.put("type", item.getType());

                            // first impress time, converted to wall-clock time
                            duration = stats.firstTime;
                            // Example: now 100000 and firstTime 40000 give 60000 ms ago. With
                            // currentTimeMillis 5000000 that becomes 4940000, reported as time
                            // 4940. If firstTime is not earlier than now, the current wall time is
                            // used.
                            if (now > duration) {
                                duration = now - duration;
                                duration = currentTimeMillis - duration;
                            } else {
                                duration = currentTimeMillis;
                            }
                            // impression time in seconds
                            d.put("time", duration / 1000L);

                            duration = stats.total;
                            long max = stats.max;
                            if (duration > 0L) {
                                d.put("duration", duration);
                            }

                            // For example, total 5000 with max 3000 writes both fields; total 3000
                            // with max 3000 writes only duration.
                            if (max > 0L && duration != max) {
                                d.put("max_duration", max);
                            }

                            JSONObject data = item.getExtra();
                            Iterator keys;
                            String key;
                            // Item extras are copied first and tracker-held extras second, so the
                            // tracker value wins on a shared key. Either set can also overwrite
                            // id, type, time or duration.
                            if (data != null) {
                                keys = data.keys();

                                while (keys.hasNext()) {
                                    key = (String) keys.next();
                                    d.put(key, data.opt(key));
                                }
                            }

                            data = uxTracker.itemExtras.get(item);
                            if (data != null) {
                                keys = data.keys();

                                while (keys.hasNext()) {
                                    key = (String) keys.next();
                                    d.put(key, data.opt(key));
                                }
                            }
                        } catch (JSONException e) {
                            // After a JSON failure the partly filled entry is still added to the
                            // batch.
                            e.printStackTrace();
                        }

                        itemsToSaveArray.put(d);
                        // With stats cleared, a later pass skips this record at the null check, so
                        // the same duration is not reported twice.
                        record.stats = null;
                        // A running record stays in recordByItem and in the group list even after
                        // it has been reported.
                        if (record.isRunning()) {
                            continue;
                        }
                        // 释放资源
                        if (cacheTar == null || !cacheTar.containsKey(item)) {
                            uxTracker.recordByItem.remove(item);
                            // Removal goes through the iterator because items is being iterated.
                            iterator.remove();
                        }

                        continue;
                    }

                    // Records that fail the filter lose their stats in the same way and are pruned
                    // by the same rule.
                    record.stats = null;
                    // 释放资源
                    if (record.isRunning()) {
                        continue;
                    }
                    if (cacheTar == null || !cacheTar.containsKey(item)) {
                        uxTracker.recordByItem.remove(item);
                        iterator.remove();
                    }
                }
            }

            // Groups with no qualifying entries produce no batch; the group's extra is stored as
            // its JSON text, or null.
            if (itemsToSaveArray.length() > 0) {
                ImpressionBatch batch = new ImpressionBatch();
                batch.groupId = group.id;
                batch.groupName = group.getName();
                batch.extra = group.getExtra() == null ? null : group.getExtra().toString();
                batch.items = itemsToSaveArray;

                batches.add(batch);
            }
        }

        // Called once with all the batches, even when the list is empty.
        impressionStore.saveBatches(batches);
    }

    public BDImpressionManager$2(ImpressionLifecycleTracker tracker) {
        impression = tracker;
    }

    /** Lifecycle callbacks must arrive on the main thread. */
    private static void assertMainThread() {
        // A thread with no Looper gets null from myLooper, which also fails this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
