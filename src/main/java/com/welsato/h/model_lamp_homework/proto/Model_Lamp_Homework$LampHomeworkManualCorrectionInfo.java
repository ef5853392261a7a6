package com.welsato.h.model_lamp_homework.proto;

import java.io.Serializable;

/**
 * Manual correction of a lamp homework; no field of it is set in the app.
 */
public final class Model_Lamp_Homework$LampHomeworkManualCorrectionInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
