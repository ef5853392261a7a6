/*
 * Defines resource-type constants keyed by integer codes, which Gson reads and writes as the
 * strings "0" and "1".
 */
package com.welsato.h.model_assignment.proto;

import com.google.gson.annotations.SerializedName;

public enum Model_Assignment$ThirdResourceType {
    @SerializedName("0")
    ThirdResourceType_Not_Used(0),
    @SerializedName("1")
    ThirdResourceType_QingBei(1),
    UNRECOGNIZED(-1);
    
    public final int value;

    private Model_Assignment$ThirdResourceType(int value) {
        this.value = value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any code other than 0 or 1; for example, -1 gives null.
     */
    public static Model_Assignment$ThirdResourceType findByValue(int value) {
        if (value == 0) {
            return ThirdResourceType_Not_Used;
        }
        if (value != 1) {
            return null;
        }
        return ThirdResourceType_QingBei;
    }

    public final int getValue() {
        // UNRECOGNIZED has no real code, so asking for its number throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
