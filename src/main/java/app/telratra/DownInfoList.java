/*
 * Parses the downinfo array of a JSON object into a list, building and parsing one DownInfoItem
 * per element. A null argument does nothing.
 */
package app.telratra;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownInfoList {
    /**
     * Left unchanged, possibly still null, when downinfo is missing or empty; otherwise it is
     * replaced by a new list on each parse.
     */
    public ArrayList<DownInfoItem> downInfos;

    public void parse(JSONObject json) {
        if (json != null) {
            json.optString("stream_id");
            try {
                JSONArray downInfoArray = json.optJSONArray("downinfo");
                if (downInfoArray != null && downInfoArray.length() > 0) {
                    this.downInfos = new ArrayList<>();
                    for (int i = 0; i < downInfoArray.length(); i++) {
                        // A non-object element makes getJSONObject throw. sneakyThrow rethrows
                        // that exception unchecked, and any items added before it stay in
                        // downInfos.
                        JSONObject itemJson = downInfoArray.getJSONObject(i);
                        DownInfoItem downInfoItem = new DownInfoItem();
                        downInfoItem.parse(itemJson);
                        this.downInfos.add(downInfoItem);
                    }
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
