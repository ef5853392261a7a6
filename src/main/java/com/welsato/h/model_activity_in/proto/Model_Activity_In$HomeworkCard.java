package com.welsato.h.model_activity_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One homework card on the home screen: who set it, for which subject, and when it is due (deadLine
 * in seconds).
 */
public final class Model_Activity_In$HomeworkCard implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long homeworkId;
    @e(id = 2)
    public String title;
    @e(id = 3)
    public int subject;
    @e(id = 4)
    public String teacherUid;
    @e(id = 5)
    public String teacherNickname;
    @e(id = 6)
    public String teacherAvatar;
    @e(id = 7)
    public long deadLine;
    @e(id = 8)
    public int homeworkVersion;
    @e(id = 9)
    public int completionStatus;
}
