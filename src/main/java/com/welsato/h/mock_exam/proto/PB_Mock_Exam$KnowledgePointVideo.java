package com.welsato.h.mock_exam.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Video that explains a knowledge point of an exam item.
 */
public final class PB_Mock_Exam$KnowledgePointVideo implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public String vid;
    @ProtoField(id = 2)
    public String videoModel;
    @ProtoField(id = 3)
    public String coverImage;
    @ProtoField(id = 4)
    public String vTitle;
}
