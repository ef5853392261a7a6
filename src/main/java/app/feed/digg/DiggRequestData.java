/*
 * Immutable request that names a digg action and an integer digg value. It is compared and hashed
 * by both fields.
 */
package app.feed.digg;

import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class DiggRequestData {
    public final DiggAction type;
    public final int diggValue;

    public DiggRequestData(DiggAction type, int diggValue) {
        this.type = type;
        this.diggValue = diggValue;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DiggRequestData) {
                DiggRequestData diggRequestData = (DiggRequestData) obj;
                // Enum constants are singletons, so areEqual here amounts to identity. A null type
                // equals only another null type.
                if (Intrinsics.areEqual(this.type, diggRequestData.type) && this.diggValue == diggRequestData.diggValue) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        DiggAction diggAction = this.type;
        // The hash is typeHash*31 + diggValue, counting a null type as 0.
        return Integer.valueOf(this.diggValue).hashCode() + ((diggAction != null ? diggAction.hashCode() : 0) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // The label printed is RequestData, not the class name, so searches in logs should use
        // that prefix.
        StringBuilder builder = LogBuilder.newBuilder("RequestData(type=");
        builder.append(this.type);
        builder.append(", diggValue=");
        return LogBuilder.closeWithInt(builder, this.diggValue, ")");
    }
}
