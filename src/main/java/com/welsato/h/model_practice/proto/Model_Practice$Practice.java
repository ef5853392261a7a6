package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * One practice (quiz): its id, the exam it belongs to, the grade and its items.
 */
public final class Model_Practice$Practice implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public long examId;
    @e(id = 3)
    public int grade;
    @e(id = 4, tag = e.a.REPEATED)
    public List<Model_Practice$PracticeItem> items;
}
