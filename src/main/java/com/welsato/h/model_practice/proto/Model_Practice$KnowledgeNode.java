package com.welsato.h.model_practice.proto;

import java.io.Serializable;

/**
 * Node of a knowledge tree; no field of it is read in the app.
 */
public final class Model_Practice$KnowledgeNode implements Serializable {

    public static final long serialVersionUID = 0;
}
