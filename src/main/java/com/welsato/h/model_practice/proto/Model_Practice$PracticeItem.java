package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One item of a practice: its id, version, type (1 and 47 questions, 2 video), question JSON,
 * whether the user marked it, and its answers and correction.
 */
public final class Model_Practice$PracticeItem implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public int version;
    @e(id = 3)
    public int itemType;
    @e(id = 4)
    public boolean userMarked;
    @e(id = 5)
    public String structQuestionModel;
    @e(id = 6)
    public Model_Practice$PracticeItemCorrects corrects;
}
