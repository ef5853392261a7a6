/*
 * Empty interface that declares no methods.
 */
package app.abr;

public interface AbrObserver {
}
