/*
 * Keeps listeners per TaskKey in a shared static map that holds keys in insertion order.
 * dispatchFirst calls onEvent on only the first listener in that key's list. It does nothing when
 * the key is absent or its list is empty.
 */
package app.core.tasks;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.tasks.model.TaskKey;
import app.core.tasks.model.TaskListener;

public final class TaskRegistry {
    public static volatile boolean debugEnabled;
    public static final TaskRegistry instance = new TaskRegistry();
    public static final Map<TaskKey, List<TaskListener>> listenersByKey = new LinkedHashMap<>();
    public static volatile boolean verboseEnabled;

    public final void dispatchFirst(TaskKey key) {
        Iterable<TaskListener> iterable = listenersByKey.get(key);
        if (iterable != null) {
            Iterator<TaskListener> it = iterable.iterator();
            if (it.hasNext()) {
                it.next().onEvent();
                return;
            }
        }
    }
}
