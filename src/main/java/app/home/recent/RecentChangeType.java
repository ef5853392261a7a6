/*
 * Tags a recent-list change: setters send UPDATE, merged additions send ADDITION.
 */
package app.home.recent;

public enum RecentChangeType {
    UPDATE,
    ADDITION
    ;

}
