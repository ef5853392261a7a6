/*
 * Lists the item-search scenes with their numbers; through SerializedName, Gson writes Normal as
 * "0" and PageItemSearch as "1", while UNRECOGNIZED has no annotation and is written as its
 * constant name.
 */
package com.welsato.h.item.proto;

import com.google.gson.annotations.SerializedName;

public enum PB_Item$ItemSearchScene {

    @SerializedName("0")
    Normal(0),
    @SerializedName("1")
    PageItemSearch(1),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Item$ItemSearchScene(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Maps known numbers back to constants: findByValue(1) gives PageItemSearch, while -1 or any
     * other number gives null, never UNRECOGNIZED.
     */
    public static PB_Item$ItemSearchScene findByValue(int value) {
        switch (value) {
        case 0:
            return Normal;
        case 1:
            return PageItemSearch;
        }
        return null;
    }
}
