/*
 * Request like SubmitWrongItemReq with searchId, searchItemId and searchCorrectId longs added; it
 * has no from or sourceId, names its subject field subject and adds itemType.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$Point;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitWrongItemV2Req implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @e(id = 8)
    public int itemType;
    @e(id = 9)
    public long matrixItemId;
    @e(id = 5)
    public double width;
    @e(id = 2)
    public long searchItemId;
    @e(id = 4, tag = e.a.REPEATED)
    public List<Model_Homework$Point> points;
    @e(id = 1)
    public long searchId;
    @e(id = 6)
    public double height;
    @e(id = 3)
    public long searchCorrectId;
    @e(id = 7)
    public int subject;

}
