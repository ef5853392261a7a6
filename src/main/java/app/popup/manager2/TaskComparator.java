/*
 * Orders PopupTask objects by ascending priority, so lower numbers sort first; any other type
 * fails the cast.
 */
package app.popup.manager2;

import app.popup.task.PopupTask;

import java.util.Comparator;

public final class TaskComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ((PopupTask) first).priority - ((PopupTask) second).priority;
    }
}
