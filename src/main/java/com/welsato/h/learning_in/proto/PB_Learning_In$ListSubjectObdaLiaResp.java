package com.welsato.h.learning_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a subject's concept videos, the counts, and the video the user watched last.
 */
public final class PB_Learning_In$ListSubjectObdaLiaResp implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Learning_In$SubjectObdaLia> subjectChapterVideos;
    @ProtoField(id = 2)
    public int nextOffset;
    @ProtoField(id = 3)
    public boolean hasMore;
    @ProtoField(id = 4)
    public int totalCount;
    @ProtoField(id = 5)
    public int totalVideoCount;
    @ProtoField(id = 6)
    public PB_Learning_In$SubjectObdaLia lastWatchVideo;
    @ProtoField(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
