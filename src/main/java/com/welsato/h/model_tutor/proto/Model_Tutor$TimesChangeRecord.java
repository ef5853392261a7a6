package com.welsato.h.model_tutor.proto;

import java.io.Serializable;

/**
 * A change of the user's tutor times; no field of it is read in the app.
 */
public final class Model_Tutor$TimesChangeRecord implements Serializable {

    public static final long serialVersionUID = 0;
}
