/*
 * Lists the kinds of cell change; the dispatcher acts on every one except ADD_RECENT.
 */
package f.a.b.j.event;

public enum EventType {
    @SuppressWarnings("unused")
    COLLECT,
    @SuppressWarnings("unused")
    UNCOLLECT,
    @SuppressWarnings("unused")
    PROGRESS,
    @SuppressWarnings("unused")
    ADD_RECENT,
    @SuppressWarnings("unused")
    ITEM_ACTION

}
