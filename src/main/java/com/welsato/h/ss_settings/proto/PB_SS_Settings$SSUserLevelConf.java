/*
 * Wraps the list of PB_SS_Settings$SSUserLevelItemConf entries that PB_SS_Settings$GetSSConfigResp
 * returns as userLevelConf.
 */
package com.welsato.h.ss_settings.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * The square level table.
 */
public final class PB_SS_Settings$SSUserLevelConf implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_SS_Settings$SSUserLevelItemConf> itemConfList;
}
