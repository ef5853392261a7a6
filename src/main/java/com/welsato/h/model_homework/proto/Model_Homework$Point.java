/*
 * Holds a point as two doubles, which Gson writes and reads under the keys X and Y instead of the
 * field names.
 */
package com.welsato.h.model_homework.proto;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Homework$Point implements Serializable {

    /**
     * 点的横坐标
     */
    @e(id = 1)
    @SerializedName("X")
    public double x;

    /**
     * 点的纵坐标
     */
    @e(id = 2)
    @SerializedName("Y")
    public double y;

    public static final long serialVersionUID = 0L;
}
