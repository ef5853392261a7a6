package app.memory.hprof;

/**
 * A value of a heap dump record kept as its raw bytes.
 */
public final class RawValue {
    public final byte[] data;

    public RawValue(byte[] data) {
        this.data = data;
    }
}
