package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$InvitationRewardConf;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Invitation page data. totalReward and pendingReward are separate ints; nothing here sums them or
 * ties them to inviteeCount.
 */
public final class PB_Activity_S$GetInvitationInfoResp implements Serializable {
    /**
     * Fixed at 0L; changing it breaks Java deserialization of instances serialized with the old
     * value.
     */
    public static final long serialVersionUID = 0L;

    /**
     * 邀请码
     */
    @ProtoField(id = 1)
    public String invitationCode;

    /**
     * 邀请好友人数
     */
    @ProtoField(id = 2)
    public int inviteeCount;

    /**
     * 邀请的好友是否达到上限
     */
    @ProtoField(id = 3)
    public boolean reachInvitationLimit;

    /**
     * 获得的奖金数量
     */
    @ProtoField(id = 4)
    public int totalReward;

    /**
     * 待到账的奖金数量
     */
    @ProtoField(id = 5)
    public int pendingReward;

    /**
     * 邀请规则
     */
    @ProtoField(id = 6)
    public Model_Activity_S$InvitationRewardConf rewardConf;

    /**
     * 邀请用语
     */
    @ProtoField(id = 7)
    public String invitationPhrase;

    /**
     * 下载地址
     */
    @ProtoField(id = 8)
    public String downloadUrl;

    /**
     * 规则描述
     */
    @ProtoField(id = 9)
    public String ruleDesc;

    /**
     * 顶部图
     */
    @ProtoField(id = 10)
    public String rewardHeaderImage;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
