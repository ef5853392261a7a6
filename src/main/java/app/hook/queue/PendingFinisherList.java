/*
 * Stands in for a LinkedList of runnables. add and remove go to the wrapped target, while poll
 * always returns null, so a loop that polls until null finds no entries even though target still
 * holds them. Methods that are not overridden act on this object's own, empty storage.
 */
package app.hook.queue;

import java.util.LinkedList;

/*******************************************************************************
 * 包装原列表：add/remove 转发给原列表，poll 总返回 null
 ******************************************************************************/
public class PendingFinisherList<E> extends LinkedList<E> {
    public LinkedList<Runnable> target;

    public PendingFinisherList(LinkedList<Runnable> target) {
        this.target = target;
    }

    @Override
    public boolean remove(Object o) {
        return this.target.remove(o);
    }

    @Override
    public boolean add(E e) {
        return this.target.add((Runnable) e);
    }

    @Override
    public E poll() {
        return null;
    }
}
