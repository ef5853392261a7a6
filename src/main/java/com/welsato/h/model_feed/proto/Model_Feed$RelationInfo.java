/*
 * Serializable wrapper around one boolean, isLike, which defaults to false when unset.
 */
package com.welsato.h.model_feed.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Feed$RelationInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public boolean isLike;
}
