package com.welsato.h.model_activity_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One homework card on the home screen: who set it, for which subject, and when it is due (deadLine
 * in seconds).
 */
public final class Model_Activity_In$HomeworkCard implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public long homeworkId;
    @ProtoField(id = 2)
    public String title;
    @ProtoField(id = 3)
    public int subject;
    @ProtoField(id = 4)
    public String teacherUid;
    @ProtoField(id = 5)
    public String teacherNickname;
    @ProtoField(id = 6)
    public String teacherAvatar;
    @ProtoField(id = 7)
    public long deadLine;
    @ProtoField(id = 8)
    public int homeworkVersion;
    @ProtoField(id = 9)
    public int completionStatus;
}
