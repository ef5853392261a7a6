package com.welsato.h.text_search.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Text search result: concept videos, books and solutions found.
 */
public final class PB_Text_Search$TextSearchResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long searchId;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<PB_Text_Search$ObdaLiaResult> obdaLiaResults;
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    public List<PB_Text_Search$BookResult> bookResults;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<PB_Text_Search$TextSearchResult> results;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
