package com.welsato.h.comm_base.proto;

import java.io.Serializable;

/**
 * Common request header that requests carry at field 255; the app sends it empty.
 */
public final class PB_Base$BaseReq implements Serializable {

    public static final long serialVersionUID = 0;
}
