/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.dynamic.install.reducer;

public interface OpHandlerMarker {
}
