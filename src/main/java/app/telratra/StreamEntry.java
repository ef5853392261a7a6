/*
 * Mutable holder of a speed, host, load type and a count starting at zero.
 */
package app.telratra;

public class StreamEntry {
    public float speed;
    public int count = 0;
    public String host;
    public String loadType;
}
