/*
 * Reply value that drives an activity screen: boolean flags for entrances and a badge, scholarship
 * amounts as longs, a regex string for checking invitation codes, two maximum reward values and
 * the base response.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Booleans that are never assigned stay false and amounts stay 0, so a reply that lacks a field
 * reads as flag off and amount zero.
 */
public final class PB_Activity_S$GetMyActivityInfoResp implements Serializable {
    /**
     * Fixed at 0L so Java serialization uses this value instead of one computed from the field
     * layout.
     */
    public static final long serialVersionUID = 0L;
    
    /**
     *  是否显示邀请入口
     */
    @e(id = 1)
    public boolean showInviteEntrance;
    
    /**
     *  是否显示新人礼包角标
     */
    @e(id = 2)
    public boolean showNewUserGiftBadge;
    
    /**
     *  助学金数额
     */
    @e(id = 3)
    public long scholarshipAmount;
    
    /**
     *  是否显示获取助学金入口
     */
    @e(id = 4)
    public boolean showScholarshipEntrance;
    
    /**
     *  是否显示上传答案入口
     */
    @e(id = 5)
    public boolean showUploadAnswerEntrance;
    
    /**
     * 是否显示邀请好友入口
     */
    @e(id = 6)
    public boolean showInviteFriendEntrance;
    
    /**
     * 默认助学金数额
     */
    @e(id = 7)
    public long defaultScholarshipAmount;
    
    /**
     * 邀请码输入框校验regex
     */
    @e(id = 8)
    public String invitationCodeRegex;
    
    /**
     * 分享者帮他人上传答案的最大奖励
     */
    @e(id = 9)
    public long maxUploadOthersRewardForSharer;
    
    /**
     *  帮他人上传答案的最大奖励
     */
    @e(id = 10)
    public long maxUploadOthersReward;
    
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
