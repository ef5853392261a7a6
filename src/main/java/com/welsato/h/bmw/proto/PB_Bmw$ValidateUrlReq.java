/*
 * Request that asks for a list of URLs to be validated, sent as urls with the common BaseReq;
 * results come back as ValidateUrlResult entries in ValidateUrlResp.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ValidateUrlReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * urls
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<String> urls;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
