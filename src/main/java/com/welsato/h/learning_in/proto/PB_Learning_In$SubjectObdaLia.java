/*
 * Course record for one subject and grade, with titles, a total video count and a list of
 * PB_Learning_In$ObdaLia entries.
 */
package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class PB_Learning_In$SubjectObdaLia implements Serializable {
    public static final long serialVersionUID = 0;
    //学科
    @e(id = 1)
    public int subject;
    //学段
    @e(id = 2)
    public int grade;
    //学科课程章节名称
    @e(id = 3)
    public String title;
    //学科课程总课节数
    @e(id = 4)
    public int totalVideoCount;
    /**
     * totalVideoCount is kept apart from this list, so the list may hold fewer entries than the
     * total. Read the field for the count.
     */
    @e(id = 5, tag = e.a.REPEATED)
    public List<PB_Learning_In$ObdaLia> chapterVideos;
    //学科中文名称
    @e(id = 6)
    public String subjectStr;
}
