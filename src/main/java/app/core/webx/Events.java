package app.core.webx;

/**
 * The kinds of web container plugins: an event listener is attached to every web view the
 * container creates, a container listener to the container factory itself.
 */
public final class Events {
    private Events() {
    }

    /** A plugin of each created web view. */
    public interface EventListener {
    }

    /** A plugin of the container factory. */
    public interface ContainerListener {
    }
}
