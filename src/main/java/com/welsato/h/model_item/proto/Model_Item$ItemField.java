/*
 * Describes one entry of an Item's fields list: an int type, a title, content text, a
 * string-to-string extra map and a list of tags.
 */
package com.welsato.h.model_item.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_Item$ItemField implements Serializable{
    @e(
        id = 1
    )
    public int fieldType;
    @e(
        id = 2
    )
    public String fieldTitle;
    /**
     * Its e id is 4, and no field in this class uses id 3.
     */
    @e(
        id = 4
    )
    public String content;
    /**
     * 扩展信息
     */
    @e(
        id = 5
    )
    public Map<String,String> extra;
    /**
     * This list is tagged REPEATED, but the extra map above has no tag.
     */
    @e(
        id = 6,
        tag = e.a.REPEATED
    )
    public List<String> tags;
    public static final long serialVersionUID = 0L;


}
