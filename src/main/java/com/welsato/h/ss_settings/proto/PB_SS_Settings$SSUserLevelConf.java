package com.welsato.h.ss_settings.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * The square level table.
 */
public final class PB_SS_Settings$SSUserLevelConf implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_SS_Settings$SSUserLevelItemConf> itemConfList;
}
