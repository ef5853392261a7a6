/*
 * Serializable response holder returning a PDF URL string, a file name and a sync flag, plus a
 * base response that Gson maps to "BaseResp".
 */
package com.welsato.h.practice.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Practice$PrintPracticeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String pdfUrl;
    @e(id = 2)
    public String fileName;
    @e(id = 3)
    public boolean sync;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
