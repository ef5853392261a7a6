package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Assignment carried by PB_Activity_In$SubmitHomeworkAnswerReq; no field of it is set in the app.
 */
public final class Model_Activity_In$Assignment implements Serializable {

    public static final long serialVersionUID = 0;
}
