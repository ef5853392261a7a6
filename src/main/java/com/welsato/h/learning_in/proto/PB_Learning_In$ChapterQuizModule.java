package com.welsato.h.learning_in.proto;

import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Chapter quiz module: the practice books with their chapters.
 */
public final class PB_Learning_In$ChapterQuizModule implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Practice$PracticeBook> practiceBooks;
}
