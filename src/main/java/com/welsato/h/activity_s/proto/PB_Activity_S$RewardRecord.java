package com.welsato.h.activity_s.proto;

import java.io.Serializable;

/**
 * One reward record of a PK result; no field of it is read in the app.
 */
public final class PB_Activity_S$RewardRecord implements Serializable {

    public static final long serialVersionUID = 0;
}
