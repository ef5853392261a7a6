/*
 * Reply value wrapping one red packet model object issued after a sign-in share, plus the base
 * response; the packet reference stays null until assigned.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$RedPacket;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetRewardAfterSignInShareResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 发放的红包信息
     */
    @e(id = 1)
    public Model_Activity_S$RedPacket redPacket;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
