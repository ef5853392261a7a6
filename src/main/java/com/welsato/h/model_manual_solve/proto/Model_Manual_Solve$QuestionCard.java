package com.welsato.h.model_manual_solve.proto;

import java.io.Serializable;

/**
 * Question card of the manual-solve service; no field of it is read in the app.
 */
public final class Model_Manual_Solve$QuestionCard implements Serializable {

    public static final long serialVersionUID = 0;
}
