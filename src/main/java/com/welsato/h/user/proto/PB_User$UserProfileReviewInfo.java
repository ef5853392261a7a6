/*
 * A Serializable holder of an int status (e id 1) and a long nextModifyTime (e id 2), with no Gson
 * key renaming.
 */
package com.welsato.h.user.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_User$UserProfileReviewInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @e(id = 1)
    public int status;
    @e(id = 2)
    public long nextModifyTime;
}
