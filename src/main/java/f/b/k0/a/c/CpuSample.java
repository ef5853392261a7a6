package f.b.k0.a.c;

/**
 * One CPU reading that can be compared with an earlier reading of the same kind.
 */
public interface CpuSample {
    /**
     * Updates this sample's delta from the earlier sample.
     */
    void update(CpuSample sample);
}
