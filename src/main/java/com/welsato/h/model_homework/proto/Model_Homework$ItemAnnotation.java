package com.welsato.h.model_homework.proto;

import java.io.Serializable;

/**
 * Annotation of one item in a manual correction; no field of it is read in the app.
 */
public final class Model_Homework$ItemAnnotation implements Serializable {

    public static final long serialVersionUID = 0;
}
