/*
 * Response holding one Model_Practice$Practice and the base response under the JSON key BaseResp.
 * Like any object field, practice is null until it is set.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Learning_In$StartQuizCommResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Practice$Practice practice;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
