/*
 * Contract for objects that turn themselves into JSON, report whether they are ready, and name
 * their type.
 */
package app.report;

import org.json.JSONObject;

public interface Reportable {

    public JSONObject toJson();

    boolean isReady();
    String getType();
}
