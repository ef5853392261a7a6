package com.welsato.h.model_user.proto;

import java.io.Serializable;

/**
 * Counters of a user; no field of it is read in the app.
 */
public final class Model_User$UserCounter implements Serializable {

    public static final long serialVersionUID = 0;
}
