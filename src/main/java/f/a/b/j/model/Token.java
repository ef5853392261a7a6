/*
 * Wraps one string in a final public field that is set at construction.
 */
package f.a.b.j.model;

public final class Token {
    public final String value;

    public Token(String value) {
        this.value = value;
    }
}
