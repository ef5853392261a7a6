/*
 * Serializable image description with a primary url, width and height, a uri, and urlList holding
 * further Model_Feed$Url entries.
 */
package com.welsato.h.model_feed.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Feed$ImageUrl implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public String url;
    @e(
            id = 3,
            tag = e.a.REPEATED
    )
    public List<Model_Feed$Url> urlList;
    @e(
            id = 5
    )
    public int height;
    @e(
            id = 4
    )
    public String uri;
    @e(
            id = 2
    )
    public int width;
}
