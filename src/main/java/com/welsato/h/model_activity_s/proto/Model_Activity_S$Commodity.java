package com.welsato.h.model_activity_s.proto;

import java.io.Serializable;

/**
 * One commodity of the exchange page; no field of it is read in the app.
 */
public final class Model_Activity_S$Commodity implements Serializable {

    public static final long serialVersionUID = 0;
}
