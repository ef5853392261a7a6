package app.registry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands an object to the page being opened: the sender puts it here and passes the returned id
 * in the intent, the opened page reads it back by that id.
 */
public final class ObjectRegistry {
    public static final ObjectRegistry INSTANCE = new ObjectRegistry();

    private static final Map<Integer, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private ObjectRegistry() {
    }

    /** Keeps the object and returns its id (never 0, which callers read as "none"). */
    public static int put(Object value) {
        int id = nextId.getAndIncrement();
        if (value != null) {
            objects.put(id, value);
        }
        return id;
    }

    public static int register(Object value) {
        return put(value);
    }

    /**
     * Keeps the object for as long as {@code owner} lives: when the owner is a lifecycle owner the
     * object is dropped once it is destroyed.
     */
    public static int register(Object owner, Object value) {
        int id = put(value);
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    objects.remove(id);
                }
            });
        }
        return id;
    }

    public static Object get(int id) {
        return objects.get(id);
    }

    public static Object remove(int id) {
        return objects.remove(id);
    }
}
