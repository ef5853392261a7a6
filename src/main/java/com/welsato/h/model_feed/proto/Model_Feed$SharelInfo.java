/*
 * Serializable share payload: a URL, title and description, plus a cover image that reuses
 * Model_Feed$ImageUrl with its size and URL list.
 */
package com.welsato.h.model_feed.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Feed$SharelInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public String shareUrl;
    @e(
            id = 4
    )
    public Model_Feed$ImageUrl coverImage;
    @e(
            id = 3
    )
    public String description;
    @e(
            id = 2
    )
    public String title;
}
