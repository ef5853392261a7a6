package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * A teacher's total homework revenue; no field of it is read in the app.
 */
public final class Model_Activity_In$HomeworkTotalRevenueInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
