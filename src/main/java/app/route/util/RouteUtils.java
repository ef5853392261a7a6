/*
 * Declares an empty class with no members.
 */
package app.route.util;

public class RouteUtils {
}
