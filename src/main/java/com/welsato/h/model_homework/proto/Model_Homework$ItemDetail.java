package com.welsato.h.model_homework.proto;

import java.io.Serializable;

/**
 * Detail of one wrong item; no field of it is read in the app.
 */
public final class Model_Homework$ItemDetail implements Serializable {

    public static final long serialVersionUID = 0;
}
