package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$CoordinatePoint;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitItemSearchV4Req implements Serializable {

    public static final long serialVersionUID = 0L;

    @ProtoField(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @ProtoField(id = 4)
    public int rotateType;
    @ProtoField(id = 6)
    public String requestId;
    /**
     * relativePoints (id 5) and points (id 3) hold the same element type; the compiler will not
     * catch one passed for the other.
     */
    @ProtoField(id = 5, tag = ProtoField.Tag.REPEATED)
    public List<Model_Common$CoordinatePoint> relativePoints;
    @ProtoField(id = 1)
    public long searchId;
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    @SerializedName("Points")
    public List<Model_Common$CoordinatePoint> points;
    @ProtoField(id = 2)
    public String image;

}
