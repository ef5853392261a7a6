package com.welsato.h.model_user.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A third-party account bound to the user: its platform ("google", "facebook") and the name shown
 * there.
 */
public final class Model_User$ThirdBind implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String platform;
    @e(id = 2)
    public String platformScreenName;
}
