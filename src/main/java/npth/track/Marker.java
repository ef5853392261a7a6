package npth.track;

/**
 * Declares no methods; implementing it only gives a class the Marker type.
 */
public interface Marker {
}
