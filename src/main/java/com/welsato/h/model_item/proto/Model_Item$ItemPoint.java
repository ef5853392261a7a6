/*
 * Describes one entry of an Item's points list. It has two long ids, a minor int, a name and a
 * class value.
 */
package com.welsato.h.model_item.proto;

import com.google.gson.annotations.SerializedName;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Item$ItemPoint implements Serializable{
    @e(
        id = 1
    )
    public long pointId;
    @e(
        id = 2
    )
    public int minor;
    @e(
        id = 3
    )
    public String name;
    @e(
        id = 4
    )
    public long treeId;
    /**
     * Gson reads and writes this field under the JSON key "class", because class is a Java keyword
     * and cannot be used as a field name.
     */
    @e(
        id = 5
    )
    @SerializedName("class")
    public int class_;
    public static final long serialVersionUID = 0L;


}
