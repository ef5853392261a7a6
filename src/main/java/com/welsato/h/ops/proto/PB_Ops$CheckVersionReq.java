/*
 * Request whose only data field is the shared base request, which Gson reads and writes under the
 * key "BaseReq"; Pb_In_Service.checkVersionRxJava pairs it with the path /h/in/checkVersion.
 */
package com.welsato.h.ops.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks whether a newer app version exists.
 */
public final class PB_Ops$CheckVersionReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
