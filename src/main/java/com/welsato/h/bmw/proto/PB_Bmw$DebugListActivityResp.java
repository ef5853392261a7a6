/*
 * Response holder returning a list of activity records, a search info object, and the shared base
 * response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$DebugListActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null here means Gson found no such key, not an empty result; an empty JSON array yields an
     * empty list instead.
     */
    @e(
            id = 1,
            tag = e.a.REPEATED
    )
    public List<Model_Bmw$Activity> activityList;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 2)
    public Model_Bmw$SearchInfo searchInfo;

    public PB_Bmw$DebugListActivityResp() {
    }
}
