package app.exposure.tracker;

import androidx.lifecycle.Lifecycle;

import app.exposure.ExposureItem;
import app.exposure.ExposureManager;

import com.bytedance.article.common.impression.v2.BDImpressionManager$2;

/**
 * Exposure manager of one screen or list. Built with the host's lifecycle, it pauses and resumes
 * its records with the host and hands the collected exposures to the store when the host is
 * destroyed; built without one, it only tracks.
 */
public final class ImpressionLifecycleTracker extends ExposureManager<ExposureItem> {

  /** Items kept per group in the LRU cache that decides which items stay tracked after a flush. */
  private static final int CACHE_SIZE = 50;

  /** The store listener registered for this tracker, unregistered on destroy; null when none. */
  public Object observer;

  public ImpressionLifecycleTracker() {
    super(CACHE_SIZE);
  }

  public ImpressionLifecycleTracker(Lifecycle lifecycle) {
    super(CACHE_SIZE);
    lifecycle.addObserver(new BDImpressionManager$2(this));
  }
}
