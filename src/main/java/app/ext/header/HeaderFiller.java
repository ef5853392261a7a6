package app.ext.header;

import org.json.JSONObject;

/**
 * Adds app fields to the header of each log batch before it is sent.
 */
public interface HeaderFiller {
    void fillHeader(JSONObject header);
}
