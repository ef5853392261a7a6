package com.welsato.h.model_item.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No field uses id 3. extra and tags may be null, so test them before iterating or reading keys.
 */
public final class Model_Item$ItemField implements Serializable{
    @ProtoField(
        id = 1
    )
    public int fieldType;
    @ProtoField(
        id = 2
    )
    public String fieldTitle;
    @ProtoField(
        id = 4
    )
    public String content;
    /**
     * 扩展信息
     */
    @ProtoField(
        id = 5
    )
    public Map<String,String> extra;
    @ProtoField(
        id = 6,
        tag = ProtoField.Tag.REPEATED
    )
    public List<String> tags;
    public static final long serialVersionUID = 0L;


}
