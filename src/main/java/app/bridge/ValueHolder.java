/*
 * A mutable box for a single value of any type, which starts as null.
 */
package app.bridge;

public final class ValueHolder {
    public Object value;
}
