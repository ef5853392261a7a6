/*
 * Response holder returning the shared base response and a ticket pack object, which stays null
 * when the reply omits it.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Bmw$CreateTicketResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @e(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @e(id = 1)
    public Model_Bmw$TicketPack ticketPack;

    public PB_Bmw$CreateTicketResp() {
    }
}
