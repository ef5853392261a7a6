/*
 * Request holder sending one event object with an app id, odinId, userId, did and the shared base
 * request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$DebugReportEventReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * An int, so an unset value reads 0 rather than null, unlike the string id fields below.
     */
    @e(id = 2)
    public int appId;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 5)
    public String did;
    @e(id = 1)
    public Model_Bmw$TiangongEvent event;
    @e(id = 3)
    public String odinId;
    @e(id = 4)
    public String userId;

    public PB_Bmw$DebugReportEventReq() {
    }
}
