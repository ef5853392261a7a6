/*
 * Serializable response holder with four boolean flags, named for generating today, generating at
 * all, having wrong items to generate from, and being a new user. It also carries a base response
 * under the Gson key "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$GetUserPracticeInfoResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public boolean canGenPracticeToday;
    @e(id = 2)
    public boolean canGenPractice;
    @e(id = 3)
    public boolean haveWrongItemToGen;
    @e(id = 4)
    public boolean isNewUser;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
