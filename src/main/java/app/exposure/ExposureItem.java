/*
 * Describes a tracked item: its id, extra JSON, type, and the exposure thresholds ExposureManager
 * copies.
 */
package app.exposure;

import org.json.JSONObject;

/**
 * 曝光项目
 */
public interface ExposureItem {

  String getId();

  JSONObject getExtra();

  int getType();

  float getMinRatio();

  long getMinDuration();

  long getDelay();
}
