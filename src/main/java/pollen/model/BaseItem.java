/*
 * Gives each item an insertion-ordered map of named attributes, owned per instance.
 */
package pollen.model;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseItem implements Item {
    public final Map<String, Object> attributes = new LinkedHashMap<>();
}
