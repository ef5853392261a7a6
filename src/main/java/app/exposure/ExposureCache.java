/*
 * LRU set of keys: add stores one shared placeholder value, so only a key's presence and recency
 * matter.
 */
package app.exposure;

import android.util.LruCache;

public class ExposureCache<K> extends LruCache<K, Object> {

  public static final Object PLACEHOLDER = new Object();

  public ExposureCache(int maxSize) {
    super(maxSize);
  }

  public void add(K key) {
    super.put(key, PLACEHOLDER);
  }
}
