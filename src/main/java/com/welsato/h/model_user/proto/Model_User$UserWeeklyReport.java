package com.welsato.h.model_user.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_User$UserWeeklyReport implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Maps and lists start null. Serializing needs their runtime classes and
     * Model_User$WeeklyCounter to be Serializable.
     */
    @ProtoField(id = 6)
    public Map<String, String> commends;
    @ProtoField(id = 3)
    public String dateStr;
    @ProtoField(id = 14)
    public boolean enableGenPractice;
    @ProtoField(id = 7)
    public Map<String, String> improves;
    @ProtoField(id = 4)
    public int level;
    @ProtoField(id = 9)
    public String remake;
    @ProtoField(id = 11)
    public String reportDate;
    @ProtoField(id = 2)
    public long reportId;
    @ProtoField(id = 10, tag = ProtoField.Tag.REPEATED)
    public List<String> suggests;
    @ProtoField(id = 12)
    public int sumOfWrongItemPoints;
    @ProtoField(id = 1)
    public long userId;
    @ProtoField(id = 5)
    public Model_User$WeeklyCounter weeklyCounter;
    @ProtoField(id = 13)
    public long weeklyId;
    /**
     * Keep this field name as spelled, because renaming it changes the serialized form.
     */
    @ProtoField(id = 8, tag = ProtoField.Tag.REPEATED)
    public List<Model_User$WrongItemPointCounter> wrongItemPoitCounters;
}
