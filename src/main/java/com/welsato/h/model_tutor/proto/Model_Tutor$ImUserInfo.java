package com.welsato.h.model_tutor.proto;

import java.io.Serializable;

/**
 * Chat user info of the tutor service; no field of it is read in the app.
 */
public final class Model_Tutor$ImUserInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
