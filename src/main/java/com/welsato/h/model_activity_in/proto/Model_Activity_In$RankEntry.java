package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * One entry of an activity ranking; no field of it is read in the app.
 */
public final class Model_Activity_In$RankEntry implements Serializable {

    public static final long serialVersionUID = 0;
}
