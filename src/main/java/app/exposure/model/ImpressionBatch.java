package app.exposure.model;

import org.json.JSONArray;

/**
 * The impressions of one group collected by a page, saved when the page is destroyed: the group's
 * id, name and extra params (JSON text) and one JSON entry per impressed item.
 */
public final class ImpressionBatch {
    public int groupId;
    public String groupName;
    public String extra;
    public JSONArray items;
}
