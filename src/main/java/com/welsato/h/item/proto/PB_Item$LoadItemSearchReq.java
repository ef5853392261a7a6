/*
 * Request that names a search by its long searchId, together with a searchSource int and the
 * "BaseReq" header; both numbers read 0 when unset.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$LoadItemSearchReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @e(id = 1)
    public long searchId;
    @e(id = 2)
    public int searchSource;

}
