package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Activity description carried by the activity responses; no field of it is read in the app.
 */
public final class Model_Activity_In$ActivityInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
