/*
 * Fixed ExposureItem whose thresholds are all zero, meaning any visible area counts, with no delay
 * or minimum time; getType returns id and getId returns name.
 */
package app.exposure;

import org.json.JSONObject;

public final class ImpressionItem implements ExposureItem {

  public final int id;

  public final String name;

  public final JSONObject extra;

  public ImpressionItem(int id, String name, JSONObject extra) {
    this.id = id;
    this.name = name;
    this.extra = extra;
  }

  @Override
  public float getMinRatio() {
    return 0;
  }

  @Override
  public long getMinDuration() {
    return 0;
  }

  @Override
  public String getId() {
    return name;
  }

  @Override
  public JSONObject getExtra() {
    return extra;
  }

  @Override
  public int getType() {
    return id;
  }

  @Override
  public long getDelay() {
    return 0;
  }
}
