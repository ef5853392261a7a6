/*
 * Value object pairing a success flag with a payload of any type, the element type of the stream
 * ZenriLioSource returns. equals, hashCode and toString all cover both fields.
 */
package app.board.grade;

import com.outline.text.builder.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ZenriLioResponse<T> {
    public final boolean isSuccess;
    public final T entity;

    public ZenriLioResponse(boolean isSuccess, T entity) {
        this.isSuccess = isSuccess;
        this.entity = entity;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZenriLioResponse) {
                ZenriLioResponse zenriLioResponse = (ZenriLioResponse) obj;
                // Intrinsics.areEqual is null-tolerant, so two responses with the same flag and
                // null entities count as equal.
                if (this.isSuccess == zenriLioResponse.isSuccess && Intrinsics.areEqual(this.entity, zenriLioResponse.entity)) {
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
        boolean success = this.isSuccess;
        int i = 0;
        if (success) {
            i = 1;
        }
        // The hash is 31 times the flag (as 0 or 1) plus the entity's hash, with 0 for a null
        // entity. For example, success with a null entity gives 31.
        int i2 = i * 31;
        T t = this.entity;
        return i2 + (t != null ? t.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Gives text such as ZenriLioResponse(isSuccess=true, entity=...). The entity is rendered
        // by its own toString, or as null.
        StringBuilder builder = LogBuilder.newBuilder("ZenriLioResponse(isSuccess=");
        builder.append(this.isSuccess);
        builder.append(", entity=");
        builder.append(this.entity);
        builder.append(")");
        return builder.toString();
    }
}
