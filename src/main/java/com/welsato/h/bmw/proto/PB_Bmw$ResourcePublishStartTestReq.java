/*
 * Carries the settings for a publish test run: ticket, whitelist id, type, name, id list, expiry
 * time, time zone and the shared base request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$ResourcePublishStartTestReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(
            id = 4
    )
    public int whitelistType;
    /**
     * Kept as a string; this type parses or checks no format.
     */
    @e(
            id = 6
    )
    public String expireTime;
    @e(
            id = 5,
            tag = e.a.REPEATED
    )
    public List<String> idList;
    @e(
            id = 1
    )
    public String ticketId;
    /**
     * Primitive int, so an unset time zone reads as 0.
     */
    @e(
            id = 9
    )
    public int timeZone;
    @e(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(
            id = 3
    )
    public String name;
    @e(
            id = 2
    )
    public String whitelistId;

    public PB_Bmw$ResourcePublishStartTestReq() {
    }
}
