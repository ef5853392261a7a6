package com.welsato.h.model_tutor.proto;

import java.io.Serializable;

/**
 * Reason of a report; no field of it is set in the app.
 */
public final class Model_Tutor$ReportReason implements Serializable {

    public static final long serialVersionUID = 0;
}
