package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Homework card listed by PB_Activity_In$GetHomeworkQaIndexResp; no field of it is read in the app.
 */
public final class Model_Activity_In$HomeworkFullyCard implements Serializable {

    public static final long serialVersionUID = 0;
}
