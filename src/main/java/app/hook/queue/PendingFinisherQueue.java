/*
 * Queue counterpart of PendingFinisherList for a ConcurrentLinkedQueue. add and remove reach the
 * wrapped target, while poll always returns null and isEmpty always returns true, so the queue
 * reads as empty whatever target holds. Methods that are not overridden, such as size or iterator,
 * use this object's own, empty storage.
 */
package app.hook.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

/*******************************************************************************
 * 包装原队列：add/remove 转发给原队列，poll 总返回 null，isEmpty 总返回 true
 ******************************************************************************/
public class PendingFinisherQueue<E> extends ConcurrentLinkedQueue<E> {
    public ConcurrentLinkedQueue<Runnable> target;

    public PendingFinisherQueue(ConcurrentLinkedQueue<Runnable> target) {
        this.target = target;
    }

    @Override
    public boolean add(E e) {
        return this.target.add((Runnable) e);
    }

    @Override
    public boolean remove(Object o) {
        return this.target.remove(o);
    }

    @Override
    public E poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
