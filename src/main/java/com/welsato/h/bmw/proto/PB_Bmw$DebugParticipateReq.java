/*
 * Request holder naming an activity id, a request-common object, a dryRun flag, a customVars
 * string and a string-keyed map of component options, plus the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_Bmw$DebugParticipateReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(id = 1)
    public String activityId;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Null until set, and this class places no limit on which string keys appear.
     */
    @e(id = 10)
    public Map<String, Model_Bmw$ActivityCompOpt> compOpts;
    @e(id = 4)
    public String customVars;
    /**
     * Defaults to false, so a request built without setting it is not marked as a dry run.
     */
    @e(id = 3)
    public boolean dryRun;
    @e(id = 2)
    public Model_Bmw$ActivityRequestComm reqComm;

    public PB_Bmw$DebugParticipateReq() {
    }
}
