/*
 * Holds a static, thread-safe list of SubscriberIndex entries that stays empty until callers add
 * to it.
 */
package app.jsbridge.subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscriberIndexRegistry {

  public static final List<SubscriberIndex> subscriberIndexes;

  static {
    new CopyOnWriteArrayList<>();
    subscriberIndexes = new CopyOnWriteArrayList<>();
  }
}
