/*
 * A callback for each tag the parser reports. The handlers here read only the tag name and
 * attributes, ignoring the editable and the index.
 */
package app.html.sizing;

import android.text.Editable;

import java.util.HashMap;

/**
 * 解析 HTML 时针对特定标签做额外处理的回调接口。
 */
public interface TagHandler {
    void handleTag(String tag, Editable editable, int index, HashMap<String, String> attributes);
}
