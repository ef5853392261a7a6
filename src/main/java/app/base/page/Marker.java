/*
 * Empty interface with no members; implementing it only tags a type.
 */
package app.base.page;

public interface Marker {
}
