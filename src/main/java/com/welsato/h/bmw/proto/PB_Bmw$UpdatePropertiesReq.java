/*
 * Request to update properties, sending a list of Property models plus the common BaseReq; Gson
 * writes the list under the key properties and the base under BaseReq.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$UpdatePropertiesReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * properties
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Bmw$Property> properties;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
