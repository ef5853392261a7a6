/*
 * Response to URL validation: a list of ValidateUrlResult entries, each with a valid flag, a hint
 * text and an int hint level, plus the common BaseResp. The nested HintLevel enum maps the ints 0,
 * 1 and 2 to named levels. Its findByValue method turns an int into a constant, and getValue turns
 * a constant back into its int but refuses UNRECOGNIZED.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ValidateUrlResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 校验结果
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<ValidateUrlResult> results;

    @SerializedName(value = "BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;


    /**
     * ValidateUrlResult
     */
    public static final class ValidateUrlResult implements Serializable {
        public static final long serialVersionUID = 0L;

        /**
         * 是否有效
         */
        @e(id = 1)
        public boolean valid;

        /**
         * 提示信息
         */
        @e(id = 2)
        public String hint;

        /**
         * 提示级别
         */
        @e(id = 3)
        public int hintLevel;
    }


    /**
     * HintLevel
     */
    public enum HintLevel {
        /**
         * 保留值，占位用
         */
        @SerializedName(value = "0")
        HintLevel_Reserved(0),

        /**
         * 警示信息
         */
        @SerializedName(value = "1")
        HintLevel_Warning(1),

        /**
         * 错误
         */
        @SerializedName(value = "2")
        HintLevel_Error(2),

        /**
         * UNRECOGNIZED carries -1 and has no SerializedName, so Gson writes it by its constant
         * name; findByValue never returns it.
         */
        UNRECOGNIZED(-1);

        public final int value;

        HintLevel(int value) {
            this.value = value;
        }

        /**
         * Unknown numbers yield null, not UNRECOGNIZED: findByValue(2) gives HintLevel_Error and
         * findByValue(3) gives null, so callers must check for null.
         */
        public static HintLevel findByValue(int value) {
            switch (value) {
                case 0:
                    return HintLevel_Reserved;
                case 1:
                    return HintLevel_Warning;
                case 2:
                    return HintLevel_Error;
                default:
                    return null;
            }
        }

        public final int getValue() {
            // Only UNRECOGNIZED throws here; the other three constants return their stored 0, 1 or
            // 2.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }
}
