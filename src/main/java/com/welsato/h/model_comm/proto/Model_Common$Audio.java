package com.welsato.h.model_comm.proto;

import java.io.Serializable;

/**
 * An audio clip of a manual correction; no field of it is read in the app.
 */
public final class Model_Common$Audio implements Serializable {

    public static final long serialVersionUID = 0;
}
