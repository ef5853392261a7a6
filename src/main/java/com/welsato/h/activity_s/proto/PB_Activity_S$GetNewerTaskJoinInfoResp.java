/*
 * Reply value wrapping one user activity join-info model object and the base response; the join
 * info is a reference and stays null until assigned.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$UserActivityJoinInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetNewerTaskJoinInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 参与信息
     */
    @e(id = 1)
    public Model_Activity_S$UserActivityJoinInfo joinInfo;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
