/*
 * Answers PB_SSUGC$GetUgcBannerReq with a list of Model_SSUGC$UgcBannerInfo next to the base
 * response.
 */
package com.welsato.h.ssugc.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcBannerInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of the question square.
 */
public final class PB_SSUGC$GetUgcBannerResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * A list field that is null until set and may hold any number of banners, including none.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_SSUGC$UgcBannerInfo> bannerInfos;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
