package com.welsato.h.text_search.proto;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A book found by a text search.
 */
public final class PB_Text_Search$BookResult implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_Library$Textbook bookResult;
}
