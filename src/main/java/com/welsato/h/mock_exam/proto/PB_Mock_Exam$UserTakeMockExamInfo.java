package com.welsato.h.mock_exam.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Mock_Exam$UserTakeMockExamInfo implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * An int here but a long in VideoInfo.duration; widen, don't narrow, when copying between
     * them.
     */
    @ProtoField(id = 5)
    public int duration;
    @ProtoField(id = 1)
    public long examId;
    @ProtoField(id = 7)
    public Map<Long, PB_Mock_Exam$KnowledgePointVideo> itemPoints;
    @ProtoField(id = 6, tag = ProtoField.Tag.REPEATED)
    public List<PB_Mock_Exam$MockExamItem> items;
    /**
     * Long-keyed, so an Integer key never matches.
     */
    @ProtoField(id = 8)
    public Map<Long, PB_Mock_Exam$PracticeSimilarInfo> similarItems;
    @ProtoField(id = 3)
    public long startTime;
    @ProtoField(id = 2)
    public int status;
    @ProtoField(id = 4)
    public int totalItemCount;
}
