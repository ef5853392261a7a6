/*
 * Response holding a list of banner ads, a single popup info and the shared base response, which
 * Gson maps from the key "BaseResp"; Pb_In_Service.clientStartupRxJava names it as the result type
 * for the path /h/in/clientStartup.
 */
package com.welsato.h.ops.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;
import com.welsato.h.model_popup.proto.Model_Popup$ClientPopupInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Start-up answer: the operation banners and the popup to show.
 */
public final class PB_Ops$InStartupResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Ops$BannerAd> bannerAds;
    @e(id = 2)
    public Model_Popup$ClientPopupInfo popupInfo;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
