/*
 * Lookup table from ItemSearchStatus ordinal to a switch case number: NO_ANSWER maps to 1,
 * COMPLETED to 2, and every other status stays 0. Its length equals the enum's value count.
 */
package app.search.result;

import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;

// ItemSearchStatus 的 switch 映射表
public final class ItemSearchStatusMap {
    public static final int[] $SwitchMap$com$welsato$h$model_item_search$proto$Model_ItemSearch$ItemSearchStatus = new int[Model_ItemSearch$ItemSearchStatus.values().length];

    static {
        $SwitchMap$com$welsato$h$model_item_search$proto$Model_ItemSearch$ItemSearchStatus[Model_ItemSearch$ItemSearchStatus.NO_ANSWER.ordinal()] = 1;
        $SwitchMap$com$welsato$h$model_item_search$proto$Model_ItemSearch$ItemSearchStatus[Model_ItemSearch$ItemSearchStatus.COMPLETED.ordinal()] = 2;
    }
}
