/*
 * Request value for sign-in info with a switch asking for the reminder setting, plus the base
 * request. The switch is an int, not a boolean, so it defaults to 0.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetSignInInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     *  是否需要获取提醒开关
     */
    @e(id = 1)
    public int needReminderSwitch;
    
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
