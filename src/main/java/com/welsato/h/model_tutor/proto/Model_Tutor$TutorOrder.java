package com.welsato.h.model_tutor.proto;

import java.io.Serializable;

/**
 * A tutor order; no field of it is read in the app.
 */
public final class Model_Tutor$TutorOrder implements Serializable {

    public static final long serialVersionUID = 0;
}
