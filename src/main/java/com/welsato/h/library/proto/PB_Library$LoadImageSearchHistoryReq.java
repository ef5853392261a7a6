/*
 * Asks for one stored image search by searchId; type gives the kind of search.
 */
package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Loads a past image search by its id (type 1).
 */
public final class PB_Library$LoadImageSearchHistoryReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long searchId;
    /**
     * 1 is the image-search kind named in the class comment.
     */
    @e(id = 2)
    public int type;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
