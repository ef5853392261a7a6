/*
 * Response holder returning a string-keyed map of component outputs, a debug info object and the
 * shared base response.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Bmw$DebugParticipateResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Gson builds this map with keys taken straight from the member names of the JSON object.
     */
    @e(id = 1)
    public Map<String, Model_Bmw$ActivityCompOutput> compOutputs;
    @e(id = 2)
    public Model_Bmw$ActivityDebugInfo debugInfo;

    public PB_Bmw$DebugParticipateResp() {
    }
}
