package com.welsato.h.model_activity_s.proto;

import java.io.Serializable;

/**
 * Red packet given after a sign-in share; no field of it is read in the app.
 */
public final class Model_Activity_S$RedPacket implements Serializable {

    public static final long serialVersionUID = 0;
}
