/*
 * Holds one page of a grade's subject concept videos: the page's entries, the offset for the next
 * page, whether more follow, two totals and the last-watched video.
 */
package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a subject's concept videos, the counts, and the video the user watched last.
 */
public final class PB_Learning_In$ListSubjectObdaLiaResp implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<PB_Learning_In$SubjectObdaLia> subjectChapterVideos;
    /**
     * Send this back as offset in PB_Learning_In$ListSubjectObdaLiaReq to get the page after this
     * one, while hasMore is true.
     */
    @e(id = 2)
    public int nextOffset;
    @e(id = 3)
    public boolean hasMore;
    @e(id = 4)
    public int totalCount;
    @e(id = 5)
    public int totalVideoCount;
    @e(id = 6)
    public PB_Learning_In$SubjectObdaLia lastWatchVideo;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
