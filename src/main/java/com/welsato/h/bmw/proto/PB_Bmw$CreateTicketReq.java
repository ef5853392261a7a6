package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * publishType and ticketType default to zero and resourceIds to null when left unassigned after
 * construction.
 */
public final class PB_Bmw$CreateTicketReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(id = 2)
    public int publishType;
    @ProtoField(
            id = 3,
            tag = ProtoField.Tag.REPEATED
    )
    public List<String> resourceIds;
    @ProtoField(id = 1)
    public int ticketType;

    public PB_Bmw$CreateTicketReq() {
    }
}
