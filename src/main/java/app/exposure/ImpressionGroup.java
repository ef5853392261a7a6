/*
 * Immutable group key for ExposureManager; equals and hashCode are not overridden, so groups match
 * by identity.
 */
package app.exposure;

import org.json.JSONObject;

public final class ImpressionGroup implements ExposureCallback {

  public final int id;

  public final String name;

  public final JSONObject extra;

  public ImpressionGroup(int id, String name, JSONObject extra) {
    this.id = id;
    this.name = name;
    this.extra = extra;
  }

  public JSONObject getExtra() {
    return extra;
  }

  public String getName() {
    return name;
  }
}
