package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$TaskActivityGroupInfo;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * countDown is a long at id 1. The group list stays null, not empty, until assigned.
 */
public final class PB_Activity_In$ListMultiTaskActivityResp implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @ProtoField(id = 1)
    public long countDown;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<Model_Activity_In$TaskActivityGroupInfo> taskActivityGroupInfos;
}
