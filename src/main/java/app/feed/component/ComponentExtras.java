/*
 * Mutable holder for one string-keyed extras map, which starts null.
 */
package app.feed.component;

import java.util.Map;

public final class ComponentExtras {
    public Map<String, Object> extras;
}
