/*
 * Serializable wrapper holding one URL string; Model_Feed$ImageUrl keeps a list of these.
 */
package com.welsato.h.model_feed.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Feed$Url implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public String url;
}
