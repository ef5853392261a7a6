/*
 * Registers items for impression tracking. trackImpression gives each item one ExposureRecord,
 * creating it on first sight with the item's ratio, duration and delay, and later only swapping
 * its callbacks. It then binds that record to the observer, keeps the observer in a weak set, and
 * files the item under a group's list and LRU cache. Every call uses one lazily created static
 * default group, and a null item becomes one shared static default item, so both are shared by all
 * manager instances.
 */
package app.exposure;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class ExposureManager<T> {

  /** 曝光项,一个数据源的模型 */
  public Map<ExposureCallback, List<ExposureItem>> groupItems = new HashMap<>();

  /** 数据源缓存 */
  public Map<ExposureCallback, ExposureCache<ExposureItem>> groupCaches = new HashMap<>();

  /** 数据源和tracker的映射关系(用一个item一个tracker) */
  public Map<ExposureItem, ExposureRecord> recordByItem = new HashMap<>();

  /** WeakHashMap暂时当做WeakHashSet使用 */
  public WeakHashMap<ExposureObserver, Object> observers = new WeakHashMap<>();

  /** 缓存的扩展数据 */
  public WeakHashMap<ExposureItem, JSONObject> itemExtras = new WeakHashMap<>();

  /**
   * Entry limit given to each group's ExposureCache when that cache is first created; changing it
   * later leaves existing caches at their old size.
   */
  public int cacheSize;

  public HashMap<ExposureRecord, Object> pendingRecords;

  public static ExposureCallback defaultGroup;

  public static ExposureItem defaultItem;

  public ExposureManager(int cacheSize) {
    // 数据变化观察者，创建后未被注册
    new DataSetObserver() {

      @Override
      public void onChanged() {
        for (ExposureObserver observer : observers.keySet()) {
          observer.onDataChanged();
        }
      }
    };
    this.cacheSize = cacheSize;
  }

  /**
   * 内部跟踪
   */
  public final void trackImpression(ExposureItem item, ExposureObserver observer,
                               VisibilityCallback visibilityCallback, ExposureToggle toggle
  ) {

    // All null-item calls collapse onto the same default item and therefore share a single record.
    if (null == item) {
      if (null == defaultItem) {
        defaultItem = new ImpressionItem(0, "", null);
      }
      item = defaultItem;
    }

    if (null == defaultGroup) {
      defaultGroup =
          new ImpressionGroup(-1, "__impression_default_group__", null);
    }

    ExposureCallback exposureCallback = defaultGroup == null ? null : defaultGroup;

    if (null == exposureCallback || null == item || null == observer) {
      return;
    }
    // 过滤重复的item
    ExposureRecord tracker = recordByItem.get(item);
    // New records start with enabled false, so ExposureMonitor's toggleHandler never starts their
    // timer; type 0 makes a bound monitor's windowVisibility equal View.VISIBLE.
    if (tracker == null) {
      tracker = new ExposureRecord();
      tracker.minDuration = item.getMinDuration();
      tracker.delay = item.getDelay();
      tracker.visibleRatio = item.getMinRatio();
      tracker.type = 0;
      tracker.enabled = false;
      tracker.setVisibilityCallback(visibilityCallback);
      tracker.setToggleCallback(toggle);
      recordByItem.put(item, tracker);
    } else {
      // Thresholds from the first call are kept; only the callbacks follow the latest call.
      tracker.visibilityCallback = visibilityCallback;
      tracker.toggleCallback = toggle;
    }

    // Runs for reused records too, so several observers can end up bound to the same record.
    observer.bindRecord(tracker);

    // The value is null because the weak map serves only as a set; an observer drops out once
    // nothing else references it.
    if (!observers.containsKey(observer)) {
      observers.put(observer, null);
    }

    List<ExposureItem> items = groupItems.get(exposureCallback);

    if (null == items) {
      items = new ArrayList<>();
      groupItems.put(exposureCallback, items);
    }

    if (!items.contains(item)) {
      items.add(item);
    }

    ExposureCache<ExposureItem> exposureCache = groupCaches.get(exposureCallback);
    if (null == exposureCache) {
      exposureCache = new ExposureCache<>(cacheSize);
      groupCaches.put(exposureCallback, exposureCache);
    }

    // Re-adding an existing item moves it to most recently used; past cacheSize the eldest is
    // evicted from the cache but stays in the group list and recordByItem.
    exposureCache.add(item);
  }
}
