package com.welsato.h.comm_base.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Common response header that responses carry at field 255: the error, the server log id and a
 * status code.
 */
public final class PB_Base$BaseResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_Base$BaseError error;
    @e(id = 2)
    public String logId;
    @e(id = 3)
    public int statusCode;
}
