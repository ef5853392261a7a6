/*
 * Reply value for invitation info: the invitation code, counts and reward amounts, the reward
 * configuration object, display strings such as the phrase, rule text, download address and header
 * image, and the base response. The reward amounts here are int, while the scholarship amounts in
 * this package are long.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$InvitationRewardConf;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetInvitationInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 邀请码
     */
    @e(id = 1)
    public String invitationCode;

    /**
     * 邀请好友人数
     */
    @e(id = 2)
    public int inviteeCount;

    /**
     * 邀请的好友是否达到上限
     */
    @e(id = 3)
    public boolean reachInvitationLimit;

    /**
     * 获得的奖金数量
     */
    @e(id = 4)
    public int totalReward;

    /**
     * 待到账的奖金数量
     */
    @e(id = 5)
    public int pendingReward;

    /**
     * 邀请规则
     */
    @e(id = 6)
    public Model_Activity_S$InvitationRewardConf rewardConf;

    /**
     * 邀请用语
     */
    @e(id = 7)
    public String invitationPhrase;

    /**
     * 下载地址
     */
    @e(id = 8)
    public String downloadUrl;

    /**
     * 规则描述
     */
    @e(id = 9)
    public String ruleDesc;

    /**
     * 顶部图
     */
    @e(id = 10)
    public String rewardHeaderImage;

    /**
     * Each message in this package keeps its base request or response at id 255, apart from its
     * numbered business fields.
     */
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
