/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package f.b.g.webview;

public interface Releasable {
}
