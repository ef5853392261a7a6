/*
 * Holds an Item's OCR result: the source image and a marked image, both Model_Common$Image, the
 * extracted text, and a list of Chart entries.
 */
package com.welsato.h.model_item.proto;

import com.welsato.h.model_comm.proto.Model_Common$Image;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Item$OcrResult implements Serializable{
    /**
     * 题目图片
     */
    @e(
        id = 1
    )
    public Model_Common$Image image;
    /**
     * Each entry is a Chart with four int fields. The list is null until assigned.
     */
    @e(
        id = 2,
        tag = e.a.REPEATED
    )
    public List<Model_Item$Chart> charts;
    @e(
        id = 3
    )
    public String text;
    /**
     * 标记图片
     */
    @e(
        id = 4
    )
    public Model_Common$Image markedImage;
    public static final long serialVersionUID = 0L;


}
