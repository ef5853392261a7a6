package com.welsato.h.model_lamp_homework.proto;

import java.io.Serializable;

/**
 * Homework of the lamp service; no field of it is read in the app.
 */
public final class Model_Lamp_Homework$LampHomework implements Serializable {

    public static final long serialVersionUID = 0;
}
