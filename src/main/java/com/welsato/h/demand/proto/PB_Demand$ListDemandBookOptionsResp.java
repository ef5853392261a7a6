/*
 * Response to PB_Demand$ListDemandBookOptionsReq: only the list named publisher comes back, so it
 * fits a request whose options ask for "publisher".
 */
package com.welsato.h.demand.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The publisher options.
 */
public final class PB_Demand$ListDemandBookOptionsResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * Entries whose disable is true are not to be picked.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Demand$OptionDetail> publisher;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
