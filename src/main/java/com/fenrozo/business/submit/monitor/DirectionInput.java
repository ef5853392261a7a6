/*
 * Input half of a direction record: the original image URL and a creation time, both changeable.
 * The no-arg constructor uses mask 3, so it starts with an empty URL and a time of 0.
 */
package com.fenrozo.business.submit.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DirectionInput {
    
    public long create_time;
    
    public String origin_img_url;

    public DirectionInput() {
        this(null, 0, 3, null);
    }

    public DirectionInput(String originImgUrl, long createTime) {
        origin_img_url = originImgUrl;
        create_time = createTime;
    }

    public DirectionInput(String originImgUrl, long createTime, int mask, DefaultConstructorMarker defaultCtorMarker) {
        // Bit 1 replaces the URL with an empty string and bit 2 replaces the time with 0.
        this((mask & 1) != 0 ? "" : originImgUrl, (mask & 2) != 0 ? 0 : createTime);
    }

    public final long getCreate_time() {
        return this.create_time;
    }

    public final String getOrigin_img_url() {
        return this.origin_img_url;
    }

    public final void setCreate_time(long createTime) {
        this.create_time = createTime;
    }

    public final void setOrigin_img_url(String originImgUrl) {
        this.origin_img_url = originImgUrl;
    }
}
