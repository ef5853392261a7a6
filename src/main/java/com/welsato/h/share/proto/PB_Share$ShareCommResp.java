/*
 * A data holder filled in by deserialization that returns a link and its text together, plus a
 * string map of further values and the base response.
 */
package com.welsato.h.share.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The share link, text and extra of a share.
 */
public final class PB_Share$ShareCommResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String url;
    @e(id = 2)
    public String text;
    /**
     * An object field, so it stays null until something sets it.
     */
    @e(id = 3)
    public Map<String, String> extra;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
