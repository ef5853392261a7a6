package com.welsato.h.ss_settings.proto;

import java.io.Serializable;

/**
 * Filter settings of the question square, handed to the square service.
 */
public final class PB_SS_Settings$SSUgcPublicFilterConf implements Serializable {

    public static final long serialVersionUID = 0;
}
