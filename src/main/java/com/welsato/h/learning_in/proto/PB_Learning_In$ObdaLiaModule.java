/*
 * Groups concept videos by subject, each list entry being one PB_Learning_In$SubjectObdaLia.
 */
package com.welsato.h.learning_in.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Concept video module: the videos by subject.
 */
public final class PB_Learning_In$ObdaLiaModule implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Learning_In$SubjectObdaLia> subjectChapterVideos;
}
