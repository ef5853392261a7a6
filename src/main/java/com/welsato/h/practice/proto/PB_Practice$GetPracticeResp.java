/*
 * Serializable response holder that returns one practice model and a base response, which Gson
 * maps to the key "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetPracticeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Practice$Practice practice;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
