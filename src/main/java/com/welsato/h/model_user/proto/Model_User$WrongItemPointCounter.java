/*
 * One entry of UserWeeklyReport.wrongItemPoitCounters, pairing a point id and name with an int
 * count, pointNumber.
 */
package com.welsato.h.model_user.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_User$WrongItemPointCounter implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 3)
    public long pointId;
    @e(id = 1)
    public String pointName;
    @e(id = 2)
    public int pointNumber;
}
