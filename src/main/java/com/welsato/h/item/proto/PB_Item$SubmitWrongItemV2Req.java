package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$Point;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitWrongItemV2Req implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @ProtoField(id = 8)
    public int itemType;
    /**
     * matrixItemId, searchItemId, searchId and searchCorrectId are all longs, so passing one for
     * another compiles; match each by name and id.
     */
    @ProtoField(id = 9)
    public long matrixItemId;
    @ProtoField(id = 5)
    public double width;
    @ProtoField(id = 2)
    public long searchItemId;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<Model_Homework$Point> points;
    @ProtoField(id = 1)
    public long searchId;
    @ProtoField(id = 6)
    public double height;
    @ProtoField(id = 3)
    public long searchCorrectId;
    @ProtoField(id = 7)
    public int subject;

}
