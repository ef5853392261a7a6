/*
 * Reply value for one exchange record's detail: a card code string, a repeated list of image
 * strings and the base response. The list field is null until something assigns it.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Activity_S$GetExchangeDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 卡码
     */
    @e(id = 1)
    public String cardCode;

    /**
     * 图片列表
     */
    @e(id = 2, tag = e.a.REPEATED)
    public List<String> images;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
