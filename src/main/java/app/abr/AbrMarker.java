/*
 * Empty marker interface implemented by both AbrAltMarker and AbrDefaultMarker.
 */
package app.abr;

public interface AbrMarker {
}
