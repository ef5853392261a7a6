package com.welsato.h.model_ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A question asked on the square: content, grade, subject, language, points offered, the search it
 * came from, its state and time (seconds).
 */
public final class Model_SSUGC$UgcQuestion implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public Model_SSUGC$UgcQuestionContent content;
    @e(id = 3)
    public int grade;
    @e(id = 4)
    public int subject;
    @e(id = 5)
    public int language;
    @e(id = 6)
    public long point;
    @e(id = 7)
    public long searchId;
    @e(id = 8)
    public int state;
    @e(id = 9)
    public long timestamp;
}
