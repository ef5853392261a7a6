/*
 * Mutable record of one weekly report for a user, holding ids, date strings, a level, commends and
 * improves string maps, suggestions, a WeeklyCounter summary and a WrongItemPointCounter list.
 */
package com.welsato.h.model_user.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_User$UserWeeklyReport implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Unlike the List fields, these Map fields carry no REPEATED tag in their annotation.
     */
    @e(id = 6)
    public Map<String, String> commends;
    @e(id = 3)
    public String dateStr;
    @e(id = 14)
    public boolean enableGenPractice;
    @e(id = 7)
    public Map<String, String> improves;
    @e(id = 4)
    public int level;
    @e(id = 9)
    public String remake;
    @e(id = 11)
    public String reportDate;
    @e(id = 2)
    public long reportId;
    @e(id = 10, tag = e.a.REPEATED)
    public List<String> suggests;
    @e(id = 12)
    public int sumOfWrongItemPoints;
    @e(id = 1)
    public long userId;
    @e(id = 5)
    public Model_User$WeeklyCounter weeklyCounter;
    @e(id = 13)
    public long weeklyId;
    @e(id = 8, tag = e.a.REPEATED)
    public List<Model_User$WrongItemPointCounter> wrongItemPoitCounters;
}
