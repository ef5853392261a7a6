package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Homework record of the activity service; no field of it is read in the app.
 */
public final class Model_Activity_In$Homework implements Serializable {

    public static final long serialVersionUID = 0;
}
