package com.welsato.h.mock_exam.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Mock_Exam$VideoInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @ProtoField(id = 2)
    public String coverUrl;
    /**
     * A long here but an int in UserTakeMockExamInfo.duration; narrowing to int can overflow.
     */
    @ProtoField(id = 5)
    public long duration;
    @ProtoField(id = 4)
    public String title;
    @ProtoField(id = 1)
    public String vid;
    @ProtoField(id = 3)
    public String videoModel;
}
