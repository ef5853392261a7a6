package com.welsato.h.model_item.proto;

import com.google.gson.annotations.SerializedName;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class Model_Item$ItemPoint implements Serializable{
    @ProtoField(
        id = 1
    )
    public long pointId;
    @ProtoField(
        id = 2
    )
    public int minor;
    @ProtoField(
        id = 3
    )
    public String name;
    @ProtoField(
        id = 4
    )
    public long treeId;
    /**
     * Gson reads and writes this as the JSON key "class", since class is a Java keyword.
     */
    @ProtoField(
        id = 5
    )
    @SerializedName("class")
    public int class_;
    public static final long serialVersionUID = 0L;


}
