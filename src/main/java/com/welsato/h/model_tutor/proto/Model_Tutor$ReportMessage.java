package com.welsato.h.model_tutor.proto;

import java.io.Serializable;

/**
 * A chat message attached to a report; no field of it is set in the app.
 */
public final class Model_Tutor$ReportMessage implements Serializable {

    public static final long serialVersionUID = 0;
}
