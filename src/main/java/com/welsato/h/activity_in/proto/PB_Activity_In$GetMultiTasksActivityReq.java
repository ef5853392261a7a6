/*
 * Carries an activity code and a detail level as plain ints with a PB_Base$BaseReq; the nested
 * DetailLevel enum converts between those ints and named levels.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$GetMultiTasksActivityReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int activityCode;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Holds the int, not the enum; Detail.getValue() gives 3.
     */
    @e(id = 2)
    public int detailLevel;

    public enum DetailLevel {
        @SerializedName("0")
        Reserved(0),
        @SerializedName("1")
        Simple(1),
        @SerializedName("2")
        Normal(2),
        @SerializedName("3")
        Detail(3),
        @SerializedName("4")
        SimpleWithUserTitle(4),
        /**
         * Has no SerializedName, so Gson uses its constant name; getValue rejects it.
         */
        UNRECOGNIZED(-1);
        public final int value;

        private DetailLevel(final int value) {
            this.value = value;
        }

        public final int getValue() {
            // Throws rather than leaking -1 through getValue.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static DetailLevel findByValue(int value) {
            switch(value) {
                case 0:
                    return Reserved;
                case 1:
                    return Simple;
                case 2:
                    return Normal;
                case 3:
                    return Detail;
                case 4:
                    return SimpleWithUserTitle;
                // Unknown ints, including -1, yield null rather than UNRECOGNIZED; for example
                // findByValue(7) is null and findByValue(2) is Normal.
                default:
                    return null;
            }
        }
    }
}
