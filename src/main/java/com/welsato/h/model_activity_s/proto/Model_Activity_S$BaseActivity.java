package com.welsato.h.model_activity_s.proto;

import java.io.Serializable;

/**
 * Basic activity info of PB_Activity_S$GetBasicActivityInfoResp; no field of it is read in the app.
 */
public final class Model_Activity_S$BaseActivity implements Serializable {

    public static final long serialVersionUID = 0;
}
