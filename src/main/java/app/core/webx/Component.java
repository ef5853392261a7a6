package app.core.webx;

/**
 * A part a WebX container is built from; the web view wrapper is one, and container factories
 * create components by class.
 */
public interface Component {
}
