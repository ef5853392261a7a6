/*
 * Groups a book's chapters under its subject and grade, which are kept as plain ints rather than
 * Model_Common$EnumSubject, so numbers outside that enum are still held.
 */
package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * A practice book: its subject, grade, board, name and chapters.
 */
public final class Model_Practice$PracticeBook implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long bookId;
    @e(id = 2)
    public String name;
    @e(id = 3)
    public int subject;
    @e(id = 4)
    public int grade;
    @e(id = 5)
    public int board;
    /**
     * Chapters are keyed by an int catalogId, unlike the long bookId.
     */
    @e(id = 6, tag = e.a.REPEATED)
    public List<Model_Practice$PracticeChapter> chapters;
}
