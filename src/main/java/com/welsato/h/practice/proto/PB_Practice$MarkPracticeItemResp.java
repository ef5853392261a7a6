package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$BoolResp;

import f.b.e0.p.e;
import f.j.c.c0.c;

import java.io.Serializable;

public final class PB_Practice$MarkPracticeItemResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The outcome sits in a nested BoolResp, not in a plain boolean like
     * SendPracticeEmailResp.result.
     */
    @e(id = 1)
    public PB_CommResp$BoolResp boolResp;
    @e(id = 255)
    @c("BaseResp")
    public PB_Base$BaseResp baseResp;
}
