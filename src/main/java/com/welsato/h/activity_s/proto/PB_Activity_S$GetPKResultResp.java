package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * PK result for one turn. Ids 4 and 5 are declared out of order: pkResult holds 5 and rewards
 * holds 4. status and pkResult are plain ints whose codes are not defined in this class.
 */
public final class PB_Activity_S$GetPKResultResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * pk 进度状态
     */
    @ProtoField(id = 1)
    public int status;

    /**
     * 我的组信息
     */
    @ProtoField(id = 2)
    public PB_Activity_S$GroupInfo myGroup;

    /**
     * 对手组信息
     */
    @ProtoField(id = 3)
    public PB_Activity_S$GroupInfo oppositeGroup;

    /**
     * pk 结果
     */
    @ProtoField(id = 5)
    public int pkResult;

    /**
     * pk奖励列表
     */
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<PB_Activity_S$RewardRecord> rewards;

    /**
     * 本轮开始时间戳
     */
    @ProtoField(id = 6)
    public long currentTurnTs;

    /**
     * 轮次时间戳
     */
    @ProtoField(id = 7)
    public long turnTs;

    /**
     * 是否有下一轮
     */
    @ProtoField(id = 8)
    public boolean nextTurn;

    /**
     * 剩余时长
     */
    @ProtoField(id = 9)
    public long remains;

    /**
     * 是否是新人
     */
    @ProtoField(id = 10)
    public boolean isNewUser;

    /**
     * 周时间戳
     */
    @ProtoField(id = 11)
    public long weekTs;

    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
