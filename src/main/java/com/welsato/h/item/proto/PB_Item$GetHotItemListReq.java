/*
 * Request carrying the shared base header plus grade and subject as plain ints; Gson writes the
 * header under "BaseReq" and, by default, the ints under their field names.
 */
package com.welsato.h.item.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Item$GetHotItemListReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @e(id = 1)
    public int grade;

    @e(id = 2)
    public int subject;

}
