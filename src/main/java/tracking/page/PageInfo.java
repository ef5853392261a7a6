/*
 * Names a page and holds its parameters; create sets only the name.
 */
package tracking.page;

import java.io.Serializable;

/**
 * 页面跟踪控制
 */
public class PageInfo implements Serializable {

    public String name;
    public EventParams params = new EventParams();

    /**
     * 实时添加参数 会在事件分发时 添加到每个事件的参数里
     */
    public PageInfo putParam(String key, String value) {
        // Null values are skipped, and a key already present is overwritten, unlike TrackEvent's
        // put methods.
        if (value != null) {
            params.values.put(key, value);
        }
        return this;
    }

    public static PageInfo create(String name) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.name = name;
        return pageInfo;
    }
}
