package com.welsato.h.activity_s.proto;

import java.io.Serializable;

/**
 * One side of a PK result; no field of it is read in the app.
 */
public final class PB_Activity_S$GroupInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
