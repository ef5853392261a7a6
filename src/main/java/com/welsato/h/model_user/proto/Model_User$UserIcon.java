/*
 * Holds three icon URL strings for a user in small, middle and big sizes; UserInfo embeds it as
 * userIcon.
 */
package com.welsato.h.model_user.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_User$UserIcon implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 3)
    public String bigIconUrl;
    @e(id = 2)
    public String middleIconUrl;
    @e(id = 1)
    public String smallIconUrl;
}
