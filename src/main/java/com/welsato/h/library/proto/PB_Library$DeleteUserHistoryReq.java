/*
 * Names the history records to delete and how: deleteType 1 deletes the records in deleteItem,
 * while 2 and 3 delete whole lists.
 */
package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Deletes history records: the listed ones (deleteType 1) or whole lists (2 and 3).
 */
public final class PB_Library$DeleteUserHistoryReq implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Library$DeleteHistoryItem> deleteItem;
    /**
     * Set to 1 together with a filled deleteItem list; with 2 or 3 a whole list goes.
     */
    @e(id = 2)
    public int deleteType;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
