package com.welsato.h.ss_settings.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One square level: its number, name and the points and best answers needed for it.
 */
public final class PB_SS_Settings$SSUserLevelItemConf implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int level;
    @ProtoField(id = 2)
    public String levelName;
    @ProtoField(id = 3)
    public int pointsThreshold;
    @ProtoField(id = 4)
    public int bestAnswersThreshold;
}
