/*
 * Acts as a memory-trim registry. Registered MemoryTrimmable objects collect in one static
 * collection, and dispatchEvent hands a single trim type to each of them in iteration order.
 * Because the collection is static, registrations outlive any one caller.
 */
package app.event;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimType;

import java.util.Iterator;

/**
 * Process-wide singleton. Listeners registered through registerMemoryTrimmable() are kept in a
 * static collection.
 */
public final class GlobalEventBus implements MemoryTrimmableRegistry {
    public static final GlobalEventBus INSTANCE = new GlobalEventBus();
    public static final f.b.j.d.k.a<MemoryTrimmable> listeners = new f.b.j.d.k.a<>();

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable cVar) {
        // Null registrations are dropped, so trim() is never called on null.
        if (cVar != null) {
            listeners.add(cVar);
        }
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        listeners.remove(trimmable);
    }

    public final void dispatchEvent(MemoryTrimType bVar) {
        Iterator<MemoryTrimmable> it = listeners.iterator();
        while (it.hasNext()) {
            MemoryTrimmable next = it.next();
            // Each listener receives the same trim type.
            next.trim(bVar);
        }
    }
}
