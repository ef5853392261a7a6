/*
 * Reply value for a PK round: progress status and result codes as ints, group info for both sides,
 * a repeated reward list, several round and week timestamps, a remaining-time value, a next-round
 * flag, a new-user flag and the base response.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_S$GetPKResultResp implements Serializable {
    /**
     * Fields are not declared in id order: pkResult has id 5 but comes before rewards at id 4.
     */
    public static final long serialVersionUID = 0L;

    /**
     * pk 进度状态
     */
    @e(id = 1)
    public int status;

    /**
     * 我的组信息
     */
    @e(id = 2)
    public PB_Activity_S$GroupInfo myGroup;

    /**
     * 对手组信息
     */
    @e(id = 3)
    public PB_Activity_S$GroupInfo oppositeGroup;

    /**
     * pk 结果
     */
    @e(id = 5)
    public int pkResult;

    /**
     * pk奖励列表
     */
    @e(id = 4, tag = e.a.REPEATED)
    public List<PB_Activity_S$RewardRecord> rewards;

    /**
     * 本轮开始时间戳
     */
    @e(id = 6)
    public long currentTurnTs;

    /**
     * 轮次时间戳
     */
    @e(id = 7)
    public long turnTs;

    /**
     * 是否有下一轮
     */
    @e(id = 8)
    public boolean nextTurn;

    /**
     * 剩余时长
     */
    @e(id = 9)
    public long remains;

    /**
     * 是否是新人
     */
    @e(id = 10)
    public boolean isNewUser;

    /**
     * 周时间戳
     */
    @e(id = 11)
    public long weekTs;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
