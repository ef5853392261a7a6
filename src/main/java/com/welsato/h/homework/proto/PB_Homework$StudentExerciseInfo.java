package com.welsato.h.homework.proto;

import java.io.Serializable;

/**
 * A student's exercise record; no field of it is read in the app.
 */
public final class PB_Homework$StudentExerciseInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
