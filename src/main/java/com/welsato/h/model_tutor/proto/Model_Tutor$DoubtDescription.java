package com.welsato.h.model_tutor.proto;

import java.io.Serializable;

/**
 * A doubt description of the tutor service; no field of it is read in the app.
 */
public final class Model_Tutor$DoubtDescription implements Serializable {

    public static final long serialVersionUID = 0;
}
