/*
 * Response to the reward card file upload, with three int counts (succeeded, failed, and
 * conflicting with existing data) plus the common BaseResp.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The counts are primitive ints, so any count missing from the data reads as 0.
 */
public final class PB_Bmw$UploadRewardCardFileResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 上传成功数
     */
    @e(id = 1)
    public int succeedNum;

    /**
     * 上传失败数
     */
    @e(id = 2)
    public int failedNum;

    /**
     * 与已有数据冲突数
     */
    @e(id = 3)
    public int existedNum;

    @SerializedName(value = "BaseResp")
    @e(id = 255)
    public PB_Base$BaseResp baseResp;
}
