/*
 * Reply value with two strings, rand and an RSA public key, plus the base response.
 */
package com.welsato.h.activity_s.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_S$GetRSAPublicKeyResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * No doc comment describes this string; the class only stores it.
     */
    @e(id = 1)
    public String rand;

    /**
     * rsa公钥
     */
    @e(id = 2)
    public String pubKey;

    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
