package com.welsato.h.mock_exam.proto;

import java.io.Serializable;

/**
 * Topic to improve after a mock exam; no field of it is read in the app.
 */
public final class PB_Mock_Exam$ExamTopicCard implements Serializable {

    public static final long serialVersionUID = 0;
}
