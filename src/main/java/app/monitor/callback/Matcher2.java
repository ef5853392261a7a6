/*
 * Two-argument predicate that TimedMessageDispatcher uses to select queued entries for removal.
 */
package app.monitor.callback;

public interface Matcher2<A, B> {

    boolean matches(A a, B b);
}
