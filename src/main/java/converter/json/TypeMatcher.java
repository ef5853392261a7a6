/*
 * A Gson exclusion strategy that excludes nothing: both callbacks return false for every class and
 * field, whatever enabled is set to.
 */
package converter.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * 供 {@link com.google.gson.Gson} 使用的类型匹配器，{@link #shouldSkipClass(Class)} 对任何类型都返回 false。
 */
public class TypeMatcher implements ExclusionStrategy {

    public boolean enabled;

    public TypeMatcher(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean shouldSkipClass(Class<?> type) {
        return false;
    }

    public boolean shouldSkipField(FieldAttributes field) {
        return false;
    }
}
