package com.welsato.h.model_comm.proto;

import java.io.Serializable;

/**
 * A point of a crop outline sent with an item search; no field of it is set in the app.
 */
public final class Model_Common$CoordinatePoint implements Serializable {

    public static final long serialVersionUID = 0;
}
