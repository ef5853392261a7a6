/*
 * Keeps named values in a LinkedHashMap, so iteration follows insertion order.
 */
package app.config.store;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamMap {

    public Map<String, Object> values = new LinkedHashMap<>();
}
