package com.welsato.h.model_item.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * All four parts are plain Strings with no format enforced, and each may be null on its own.
 */
public final class Model_Item$ItemBundler implements Serializable{
    /**
     * 题目
     */
    @ProtoField(
        id = 1
    )
    public String content;
    /**
     * 题目答案
     */
    @ProtoField(
        id = 2
    )
    public String answer;
    /**
     * 提示
     */
    @ProtoField(
        id = 3
    )
    public String hint;
    /**
     * 评述/解析
     */
    @ProtoField(
        id = 4
    )
    public String remark;
    public static final long serialVersionUID = 0L;


}
