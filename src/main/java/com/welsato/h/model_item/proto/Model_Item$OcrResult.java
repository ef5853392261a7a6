package com.welsato.h.model_item.proto;

import com.welsato.h.model_comm.proto.Model_Common$Image;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class Model_Item$OcrResult implements Serializable{
    /**
     * 题目图片
     */
    @ProtoField(
        id = 1
    )
    public Model_Common$Image image;
    /**
     * Each entry holds x, y, w and h as ints, and the list itself may be null.
     */
    @ProtoField(
        id = 2,
        tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Item$Chart> charts;
    @ProtoField(
        id = 3
    )
    public String text;
    /**
     * 标记图片
     */
    @ProtoField(
        id = 4
    )
    public Model_Common$Image markedImage;
    public static final long serialVersionUID = 0L;


}
