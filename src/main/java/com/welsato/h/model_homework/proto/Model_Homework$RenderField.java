/*
 * Holds one field to render: a typed title and typed content, plus an extra string map. Unlike the
 * list fields in this package, the map carries no REPEATED tag.
 */
package com.welsato.h.model_homework.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.Map;

public final class Model_Homework$RenderField implements Serializable {

    /**
     * 字段类型
     */
    @e(id = 1)
    public int fieldType;

    /**
     * 字段标题
     */
    @e(id = 2)
    public String fieldTitle;

    /**
     * 内容类型
     */
    @e(id = 3)
    public int contentType;

    /**
     * 字段内容
     */
    @e(id = 4)
    public String content;

    /**
     * 扩展字段
     */
    @e(id = 5)
    public Map<String, String> extra;

    public static final long serialVersionUID = 0L;
}
