/*
 * Request holding a list of item ids and an int source type, plus the shared base request, which
 * Gson reads and writes under the JSON key BaseReq.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import com.google.gson.annotations.SerializedName;
import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class PB_Learning_In$MGetVideoInfoReq implements Serializable {
    /**
     * Pinned to 0 so Java serialization does not derive the UID from the class shape, so adding a
     * field keeps older streams readable.
     */
    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Long> itemIds;
    @e(id = 2)
    public int sourceType;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
