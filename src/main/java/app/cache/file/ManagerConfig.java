/*
 * Immutable value holding a manager's type, size limit in megabytes and maximum age in hours, with
 * value equality over all three fields.
 */
package app.cache.file;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerConfig {
    public final String type;
    public final long maxSize;
    public final int maxAge;

    public static ManagerConfig withDefaults(ManagerConfig config, String type, long maxSize, int maxAge, int mask) {
        // Each set mask bit keeps that field from config, and each clear bit takes the argument
        // instead: bit 1 is type, bit 2 is maxSize, bit 4 is maxAge. For example, mask 6 keeps
        // size and age and takes the new type.
        return config.copyWith((mask & 1) != 0 ? config.type : type, (mask & 2) != 0 ? config.maxSize : maxSize, (mask & 4) != 0 ? config.maxAge : maxAge);
    }

    public final ManagerConfig copyWith(final String type, final long maxSize, final int maxAge) {
        return new ManagerConfig(type, maxSize, maxAge);
    }

    @java.lang.Override
    public boolean equals(final Object o) {
        // The same instance returns true at once; otherwise every field must match, with type
        // compared null-safely.
        if (this != o) {
            if (o instanceof ManagerConfig)
                if (Intrinsics.areEqual(this.type, ((ManagerConfig) o).type))
                    if (this.maxSize == ((ManagerConfig) o).maxSize)
                        if (this.maxAge == ((ManagerConfig) o).maxAge) {

                        } else {
                            return false;
                        }
                    else {
                        return false;
                    }
                else {
                    return false;
                }
            else {
                return false;
            }
        } else {

        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        final String type = this.type;
        int result = (type != null ? type.hashCode() : 0) * 31;
        final long maxSize = this.maxSize;
        // Combines the fields with the usual 31 multiplier; the long is folded to an int by XORing
        // its high and low halves.
        return 31 * (result + (int) (maxSize ^ maxSize >>> 32)) + this.maxAge;
    }

    @java.lang.Override
    public String toString() {
        // Prints the type under the label key.
        return "ManagerConfig(key=" + this.type + ", maxSize=" + this.maxSize + ", maxAge=" + this.maxAge + ")";
    }

    public ManagerConfig(String type, long maxSize, int maxAge) {
        this.type = type;
        this.maxSize = maxSize;
        this.maxAge = maxAge;
    }
}
