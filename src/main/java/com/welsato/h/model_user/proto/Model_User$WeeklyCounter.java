/*
 * Three int tallies for one weekly report, embedded in UserWeeklyReport as weeklyCounter; unset
 * fields read as zero.
 */
package com.welsato.h.model_user.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_User$WeeklyCounter implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int allRight;
    @e(id = 2)
    public int wrongItem;
    @e(id = 3)
    public int wrongItemPoint;
}
