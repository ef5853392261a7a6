package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import f.j.c.c0.c;

import java.io.Serializable;

/**
 * Returns rand and pubKey as strings; no key parsing happens in this class.
 */
public final class PB_Activity_S$GetRSAPublicKeyResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @e(id = 1)
    public String rand;

    /**
     * rsa公钥
     */
    @e(id = 2)
    public String pubKey;

    @e(id = 255)
    @c("BaseResp")
    public PB_Base$BaseResp baseResp;
}
