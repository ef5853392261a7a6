/*
 * Empty AbrMarker implementation, used as the value type of setSources' first map.
 */
package app.abr;

public class AbrAltMarker implements AbrMarker {
}
