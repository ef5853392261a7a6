package com.welsato.h.model_homework.proto;

import java.io.Serializable;

/**
 * Homework of PB_Homework$SubmitHomeworkV2Resp; no field of it is read in the app.
 */
public final class Model_Homework$HomeworkV2 implements Serializable {

    public static final long serialVersionUID = 0;
}
