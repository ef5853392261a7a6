package com.welsato.h.bmw.proto;

import java.io.Serializable;

/**
 * Operations-console model carried by PB_Bmw$ListTimeTravelConfigReq; no field of it is read in the
 * app.
 */
public final class Model_Bmw$TimeTravelConfigSearchOption implements Serializable {

    public static final long serialVersionUID = 0;
}
