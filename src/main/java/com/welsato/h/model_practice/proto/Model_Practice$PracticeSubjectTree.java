package com.welsato.h.model_practice.proto;

import java.io.Serializable;

/**
 * Catalog tree of a practice book; the app keeps it without reading its fields.
 */
public final class Model_Practice$PracticeSubjectTree implements Serializable {

    public static final long serialVersionUID = 0;
}
