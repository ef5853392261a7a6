package com.welsato.h.model_user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * A third-party account bound to the user: its platform ("google", "facebook") and the name shown
 * there.
 */
public final class Model_User$ThirdBind implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String platform;
    @ProtoField(id = 2)
    public String platformScreenName;
}
