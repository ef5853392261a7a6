/*
 * Reply value for sign-in info: cumulative and consecutive counts as ints, the current card id, a
 * repeated list of sign-in card items, an int reminder switch, the server time and the base
 * response.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$SignInCardItem;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_S$GetSignInInfoResp implements Serializable {
    /**
     * reminderSwitch is an int, which matches the int needReminderSwitch in the sign-in request
     * rather than a boolean.
     */
    public static final long serialVersionUID = 0L;
    
    /**
     *  用户累计签到次数
     */
    @e(id = 1)
    public int accumulateNum;
    
    /**
     *  用户连续签到次数
     */
    @e(id = 2)
    public int consecutiveNum;
    
    /**
     *  当前签到卡id
     */
    @e(id = 3)
    public long currentSignInId;
    
    /**
     *  签到卡列表
     */
    @e(id = 4, tag = e.a.REPEATED)
    public List<Model_Activity_S$SignInCardItem> items;
    
    /**
     *  签到提醒开关
     */
    @e(id = 5)
    public int reminderSwitch;
    
    /**
     *  当前服务端时间
     */
    @e(id = 6)
    public long serverTime;
    
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
