/*
 * Serializable summary of a PDF group: a long id, a name, a description and an int type.
 */
package com.welsato.h.model_in_web.proto;

import com.google.gson.annotations.SerializedName;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_In_Web$AggregationPDFInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public long groupId;
    /**
     * Gson uses capitalized keys for name, description and type ("GroupName", "GroupDescription",
     * "GroupType"), while groupId keeps its field name.
     */
    @e(
            id = 2
    )
    @SerializedName("GroupName")
    public String groupName;
    @e(
            id = 3
    )
    @SerializedName("GroupDescription")
    public String groupDescription;
    @e(
            id = 4
    )
    @SerializedName("GroupType")
    public int groupType;
}
