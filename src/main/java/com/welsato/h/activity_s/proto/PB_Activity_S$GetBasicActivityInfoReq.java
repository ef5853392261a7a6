/*
 * Request value holding an integer activity code and the common base request; callers set the
 * public fields directly, and an unset code stays 0.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetBasicActivityInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     *  活动码
     */
    @e(id = 1)
    public int code;
    
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
