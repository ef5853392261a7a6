package com.welsato.h.user.proto;

import java.io.Serializable;

/**
 * Third-party sign-in data of a check-in; no field of it is set in the app.
 */
public final class PB_User$ThirdCheckInInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
