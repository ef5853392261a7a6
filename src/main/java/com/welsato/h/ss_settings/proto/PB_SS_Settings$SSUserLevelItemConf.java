package com.welsato.h.ss_settings.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One square level: its number, name and the points and best answers needed for it.
 */
public final class PB_SS_Settings$SSUserLevelItemConf implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int level;
    @e(id = 2)
    public String levelName;
    @e(id = 3)
    public int pointsThreshold;
    @e(id = 4)
    public int bestAnswersThreshold;
}
