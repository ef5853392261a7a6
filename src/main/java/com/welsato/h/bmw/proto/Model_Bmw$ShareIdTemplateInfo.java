package com.welsato.h.bmw.proto;

import java.io.Serializable;

/**
 * Operations-console model carried by PB_Bmw$GetShareIdTemplateResp; no field of it is read in the
 * app.
 */
public final class Model_Bmw$ShareIdTemplateInfo implements Serializable {

    public static final long serialVersionUID = 0;
}
