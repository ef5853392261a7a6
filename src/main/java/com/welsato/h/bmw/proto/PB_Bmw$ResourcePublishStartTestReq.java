package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Request to start a publish test. Declaration order does not follow the ids, which run 1 to 6,
 * then 9 and 255.
 */
public final class PB_Bmw$ResourcePublishStartTestReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * whitelistType and timeZone are ints, so they read 0 when unset.
     */
    @ProtoField(
            id = 4
    )
    public int whitelistType;
    @ProtoField(
            id = 6
    )
    public String expireTime;
    @ProtoField(
            id = 5,
            tag = ProtoField.Tag.REPEATED
    )
    public List<String> idList;
    @ProtoField(
            id = 1
    )
    public String ticketId;
    @ProtoField(
            id = 9
    )
    public int timeZone;
    @ProtoField(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @ProtoField(
            id = 3
    )
    public String name;
    @ProtoField(
            id = 2
    )
    public String whitelistId;

    public PB_Bmw$ResourcePublishStartTestReq() {
    }
}
