/*
 * Declares an empty final class with no fields or methods.
 */
package f.a.b.j.model;

public final class Placeholder {
}
