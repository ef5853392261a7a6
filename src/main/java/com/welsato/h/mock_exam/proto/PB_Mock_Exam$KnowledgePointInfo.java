package com.welsato.h.mock_exam.proto;

import java.io.Serializable;

/**
 * Knowledge points of a mock exam result; no field of it is read in the app.
 */
public final class PB_Mock_Exam$KnowledgePointInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
