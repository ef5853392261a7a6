package app.event;

import f.g.m0.g.b;
import f.g.m0.g.c;
import f.g.m0.g.d;

import java.util.Iterator;

/**
 * Process-wide singleton. Listeners registered through a() are kept in a static collection.
 */
public final class GlobalEventBus implements d {
    public static final GlobalEventBus INSTANCE = new GlobalEventBus();
    public static final f.b.j.d.k.a<c> listeners = new f.b.j.d.k.a<>();

    @Override
    public void a(c cVar) {
        // Null listeners are ignored, so dispatch never calls null.
        if (cVar != null) {
            listeners.add(cVar);
        }
    }

    /**
     * Calls every listener on the calling thread, in the collection's iteration order.
     */
    public final void dispatchEvent(b bVar) {
        Iterator<c> it = listeners.iterator();
        while (it.hasNext()) {
            c next = it.next();
            next.a(bVar);
        }
    }
}
