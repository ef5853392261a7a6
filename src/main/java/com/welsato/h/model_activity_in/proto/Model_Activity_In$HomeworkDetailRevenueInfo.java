package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * One row of a teacher's detailed homework revenue; no field of it is read in the app.
 */
public final class Model_Activity_In$HomeworkDetailRevenueInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
