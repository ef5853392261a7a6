package com.welsato.h.model_comm.proto;

import java.io.Serializable;

/**
 * Meta tree of the knowledge-tree responses; no field of it is read in the app.
 */
public final class Model_Common$CommonKnowledgeTree implements Serializable {

    public static final long serialVersionUID = 0;
}
