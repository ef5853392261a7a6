/*
 * Returns the user's textbook of the subject asked for by PB_Library$GetSubjectBookReq, with the
 * common response header.
 */
package com.welsato.h.library.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's textbook of a subject.
 */
public final class PB_Library$GetSubjectBookResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Library$Textbook textbook;
    /**
     * Gson maps this field to the JSON key "BaseResp", not to its Java name.
     */
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
