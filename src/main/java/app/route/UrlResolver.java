package app.route;

/**
 * Turns a route url into the name of the class (activity, service or receiver) that handles it;
 * RouteAction asks it before a dispatch step delivers the intent. Returns null or an empty string
 * when no class is registered for the url.
 */
public interface UrlResolver {
    String resolve(String url);
}
