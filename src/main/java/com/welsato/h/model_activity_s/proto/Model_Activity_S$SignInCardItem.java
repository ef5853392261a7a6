package com.welsato.h.model_activity_s.proto;

import java.io.Serializable;

/**
 * One day of the sign-in card; no field of it is read in the app.
 */
public final class Model_Activity_S$SignInCardItem implements Serializable {

    public static final long serialVersionUID = 0;
}
