package com.welsato.h.mock_exam.proto;

import java.io.Serializable;

/**
 * The user's rank in a mock exam; no field of it is read in the app.
 */
public final class PB_Mock_Exam$UserExamRankInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
