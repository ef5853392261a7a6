package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$Point;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitWrongItemReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @ProtoField(id = 8)
    public int from;
    @ProtoField(id = 7)
    public long sourceId;
    /**
     * height (id 4) and width (id 3) are doubles with no range check here; both read 0.0 when
     * unset, and points stays null until assigned.
     */
    @ProtoField(id = 4)
    public double height;
    @ProtoField(id = 5, tag = ProtoField.Tag.REPEATED)
    public List<Model_Homework$Point> points;
    @ProtoField(id = 3)
    public double width;
    @ProtoField(id = 1)
    public long matrixItemId;
    @ProtoField(id = 2)
    public int subjectId;

}
