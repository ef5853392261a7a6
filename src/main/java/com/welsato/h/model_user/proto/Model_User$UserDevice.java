/*
 * Plain mutable record of one device linked to a user, holding ids, nickname, type, icon, model
 * strings and a homework permission flag; it has no logic and every field is public.
 */
package com.welsato.h.model_user.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_User$UserDevice implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 9)
    public int appId;
    @e(id = 11)
    public long deviceId;
    @e(id = 2)
    public String deviceNickName;
    @e(id = 10)
    public String deviceType;
    @e(id = 1)
    public String deviceUniqCode;
    @e(id = 4)
    public long deviceUserId;
    @e(id = 3)
    public boolean homeworkPermission;
    @e(id = 8)
    public String icon;
    @e(id = 12)
    public String modelType;
    @e(id = 13)
    public String modelTypeDisplayStr;
}
