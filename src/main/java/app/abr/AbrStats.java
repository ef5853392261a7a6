/*
 * Plain holder of a frame count, a quality value and a timestamp, with a timestamp getter.
 */
package app.abr;

public class AbrStats {
    public int frameCount;
    public int quality;
    public long timestamp;

    public long getTimestamp() {
        return this.timestamp;
    }
}
