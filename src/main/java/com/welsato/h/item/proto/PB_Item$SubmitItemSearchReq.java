/*
 * Request submitting an image string with imageType, rotateType and scene ints and a list of
 * coordinate points, under the "BaseReq" header.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$CoordinatePoint;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Item$SubmitItemSearchReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @e(id = 4)
    public int rotateType;
    @e(id = 2)
    public String image;
    @e(id = 1)
    public int imageType;
    /**
     * Gson writes this list under the capitalised key "Points" instead of the field name.
     */
    @e(id = 3, tag = e.a.REPEATED)
    @SerializedName("Points")
    public List<Model_Common$CoordinatePoint> points;
    @e(id = 5)
    public int scene;

}
