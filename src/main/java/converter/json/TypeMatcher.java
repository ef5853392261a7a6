package converter.json;

/**
 * 供 {@link f.j.c.j} 使用的类型匹配器，{@link #a(Class)} 对任何类型都返回 false。
 */
public class TypeMatcher implements f.j.c.b {

    public boolean enabled;

    public TypeMatcher(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The result does not depend on enabled.
     */
    public boolean a(Class<?> type) {
        return false;
    }
}
