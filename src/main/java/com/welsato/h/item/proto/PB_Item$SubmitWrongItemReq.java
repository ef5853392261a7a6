/*
 * Request submitting a wrong item: matrixItemId, subjectId, width and height as doubles, a list of
 * homework points, a sourceId and a from int, under "BaseReq".
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$Point;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitWrongItemReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @e(id = 8)
    public int from;
    @e(id = 7)
    public long sourceId;
    @e(id = 4)
    public double height;
    /**
     * Uses Model_Homework$Point, not the CoordinatePoint type of the search requests, so those
     * point lists cannot be passed here.
     */
    @e(id = 5, tag = e.a.REPEATED)
    public List<Model_Homework$Point> points;
    @e(id = 3)
    public double width;
    @e(id = 1)
    public long matrixItemId;
    @e(id = 2)
    public int subjectId;

}
