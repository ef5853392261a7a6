package com.welsato.h.mock_exam.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Video that explains a knowledge point of an exam item.
 */
public final class PB_Mock_Exam$KnowledgePointVideo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String vid;
    @e(id = 2)
    public String videoModel;
    @e(id = 3)
    public String coverImage;
    @e(id = 4)
    public String vTitle;
}
