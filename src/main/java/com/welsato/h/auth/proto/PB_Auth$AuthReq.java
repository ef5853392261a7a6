package com.welsato.h.auth.proto;

import java.io.Serializable;

/**
 * Asks the server for an image-upload authorization; the app sends it empty.
 */
public final class PB_Auth$AuthReq implements Serializable {

    public static final long serialVersionUID = 0;
}
