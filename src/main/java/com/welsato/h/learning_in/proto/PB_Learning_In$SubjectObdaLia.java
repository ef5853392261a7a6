package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class PB_Learning_In$SubjectObdaLia implements Serializable {
    public static final long serialVersionUID = 0;
    //学科
    @ProtoField(id = 1)
    public int subject;
    //学段
    @ProtoField(id = 2)
    public int grade;
    //学科课程章节名称
    @ProtoField(id = 3)
    public String title;
    //学科课程总课节数
    @ProtoField(id = 4)
    public int totalVideoCount;
    /**
     * Not tied to totalVideoCount. The list size and that count are set independently.
     */
    @ProtoField(id = 5, tag = ProtoField.Tag.REPEATED)
    public List<PB_Learning_In$ObdaLia> chapterVideos;
    //学科中文名称
    @ProtoField(id = 6)
    public String subjectStr;
}
