package com.welsato.h.bmw.proto;

import java.io.Serializable;

/**
 * Operations-console model carried by PB_Bmw$ListActivityRewardRecordResp; no field of it is read
 * in the app.
 */
public final class Model_Bmw$ActivityRewardRecord implements Serializable {

    public static final long serialVersionUID = 0;
}
