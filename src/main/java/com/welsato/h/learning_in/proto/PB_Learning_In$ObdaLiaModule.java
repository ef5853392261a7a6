package com.welsato.h.learning_in.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * Concept video module: the videos by subject.
 */
public final class PB_Learning_In$ObdaLiaModule implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<PB_Learning_In$SubjectObdaLia> subjectChapterVideos;
}
