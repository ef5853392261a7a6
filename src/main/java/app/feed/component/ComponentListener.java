/*
 * Empty marker interface with no methods, implemented by BaseComponent.
 */
package app.feed.component;

public interface ComponentListener {
}
