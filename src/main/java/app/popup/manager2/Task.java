/*
 * Marker type for queued popup items; TaskQueue and TaskComparator cast each one to PopupTask.
 */
package app.popup.manager2;

public interface Task {
}
