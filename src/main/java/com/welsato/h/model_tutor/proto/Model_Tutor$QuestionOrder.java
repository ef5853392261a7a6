package com.welsato.h.model_tutor.proto;

import java.io.Serializable;

/**
 * A question order of the tutor service; no field of it is read in the app.
 */
public final class Model_Tutor$QuestionOrder implements Serializable {

    public static final long serialVersionUID = 0;
}
