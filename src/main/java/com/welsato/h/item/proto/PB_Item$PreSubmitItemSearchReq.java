/*
 * Request sending an image string with a requestId, a preType int, an algorithm-info object and a
 * free-form string map, under the shared "BaseReq" header.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImagePreProcessAlgorithmInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Item$PreSubmitItemSearchReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @e(id = 3)
    public Model_ImageSearch$ImagePreProcessAlgorithmInfo algorithmInfo;
    @e(id = 2)
    public int preType;
    /**
     * A plain Map with no default; it stays null unless the caller builds one.
     */
    @e(id = 5)
    public Map<String, String> extra;
    @e(id = 4)
    public String requestId;
    @e(id = 1)
    public String image;

}
