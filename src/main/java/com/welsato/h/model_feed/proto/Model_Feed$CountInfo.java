/*
 * Serializable counter bundle holding read and digg counts as longs, with a separate string form
 * in counterStr.
 */
package com.welsato.h.model_feed.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Feed$CountInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 3
    )
    public String counterStr;
    @e(
            id = 1
    )
    public long readCount;
    @e(
            id = 2
    )
    public long diggCount;
}
