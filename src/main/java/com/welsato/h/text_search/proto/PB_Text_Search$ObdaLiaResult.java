package com.welsato.h.text_search.proto;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A concept video found by a text search.
 */
public final class PB_Text_Search$ObdaLiaResult implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public PB_Learning_In$ObdaLia obdaLiaResult;
}
