package com.welsato.h.model_user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Nothing initializes these fields, so any URL that is never set stays null.
 */
public final class Model_User$UserIcon implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 3)
    public String bigIconUrl;
    @ProtoField(id = 2)
    public String middleIconUrl;
    @ProtoField(id = 1)
    public String smallIconUrl;
}
