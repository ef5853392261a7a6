/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.base2;

public abstract class BaseHolder {
}
