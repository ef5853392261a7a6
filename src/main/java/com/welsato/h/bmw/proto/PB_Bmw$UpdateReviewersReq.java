/*
 * Request to update reviewers for an app and review type, sending ReviewerInfo entries, the app id
 * and name, the ticket type, a meta key and name, a mode, and the common BaseReq.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Bmw$UpdateReviewersReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 审核人信息
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Bmw$ReviewerInfo> reviewers;

    /**
     * 业务ID
     */
    @e(id = 2)
    public int appId;

    /**
     * 审核类型
     */
    @e(id = 3)
    public int ticketType;

    /**
     * The metaKey and metaName fields have no description in this class and are sent as plain
     * strings, null when unset.
     */
    @e(id = 4)
    public String metaKey;

    @e(id = 5)
    public String metaName;

    /**
     * 业务名字
     */
    @e(id = 6)
    public String appName;

    /**
     * 修改模式
     */
    @e(id = 7)
    public int mode;

    /**
     * BaseReq
     */
    @SerializedName(value = "BaseReq")
    @e(id = 255)
    public PB_Base$BaseReq baseReq;
}
