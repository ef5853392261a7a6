/*
 * Request to sort resource materials, sending ids in nested IdGroup lists plus the common BaseReq.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$SortResourceMaterialReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Each IdGroup holds its own ordered list of ids, so the request carries a list of lists
     * rather than one flat id list.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<IdGroup> groups;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;


    /**
     * IdGroup
     */
    public static final class IdGroup implements Serializable {
        public static final long serialVersionUID = 0L;

        @e(id = 1, tag = e.a.REPEATED)
        public List<String> ids;
    }
}
