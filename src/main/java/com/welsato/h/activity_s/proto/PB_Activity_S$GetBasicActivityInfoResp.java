/*
 * Reply value pairing one basic-activity model object with the common base response; both are
 * references that stay null until assigned, and Gson maps the latter to the key "BaseResp".
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$BaseActivity;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetBasicActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    
    /**
     *  活动基本信息
     */
    @e(id = 1)
    public Model_Activity_S$BaseActivity base;
    
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
