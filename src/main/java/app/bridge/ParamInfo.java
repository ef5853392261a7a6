/*
 * Describes one parameter of a bridge method: its position, type, name, default value and whether
 * it is required.
 */
package app.bridge;

public class ParamInfo {
    public Object defaultValue;
    public String name;
    public int position;
    public boolean required;
    public Class<?> type;

    public ParamInfo(int position, Class<?> type, String name, Object defaultValue, boolean required) {
        this.position = position;
        this.type = type;
        this.name = name;
        this.defaultValue = defaultValue;
        this.required = required;
    }

    /**
     * Sets only the position, so type, name and defaultValue stay null and required stays false.
     */
    public ParamInfo(int position) {
        this.position = position;
    }
}
