/*
 * Empty AbrMarker implementation, used as the value type of setSources' second map.
 */
package app.abr;

public class AbrDefaultMarker implements AbrMarker {
}
