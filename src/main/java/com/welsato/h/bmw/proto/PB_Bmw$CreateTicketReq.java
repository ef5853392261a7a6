/*
 * Request holder listing resource ids together with a ticket type and a publish type as plain
 * ints, plus the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$CreateTicketReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 2)
    public int publishType;
    /**
     * A null list and an empty list are distinct states here, and the class does no checks on
     * either.
     */
    @e(
            id = 3,
            tag = e.a.REPEATED
    )
    public List<String> resourceIds;
    @e(id = 1)
    public int ticketType;

    public PB_Bmw$CreateTicketReq() {
    }
}
