/*
 * Request holder taking a list of id strings and the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$DeleteResourceMetaTemplateReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Stored as given, with no copy, so an empty or null list reaches the serializer unchanged.
     */
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<String> ids;

    public PB_Bmw$DeleteResourceMetaTemplateReq() {
    }
}
