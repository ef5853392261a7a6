package com.welsato.h.model_user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 0. Changing it makes previously serialized instances fail to
 * deserialize.
 */
public final class Model_User$UserDevice implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 9)
    public int appId;
    @ProtoField(id = 11)
    public long deviceId;
    @ProtoField(id = 2)
    public String deviceNickName;
    @ProtoField(id = 10)
    public String deviceType;
    @ProtoField(id = 1)
    public String deviceUniqCode;
    @ProtoField(id = 4)
    public long deviceUserId;
    @ProtoField(id = 3)
    public boolean homeworkPermission;
    @ProtoField(id = 8)
    public String icon;
    @ProtoField(id = 12)
    public String modelType;
    @ProtoField(id = 13)
    public String modelTypeDisplayStr;
}
