package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * One int option (grade, school, subject, section) of the homework and recruiting forms; no field
 * of it is read in the app.
 */
public final class Model_Activity_In$I32Option implements Serializable {

    public static final long serialVersionUID = 0;
}
