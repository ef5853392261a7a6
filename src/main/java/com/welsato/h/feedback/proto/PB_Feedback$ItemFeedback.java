package com.welsato.h.feedback.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * A user's feedback on an item: its type, the reasons picked for the solution or video, and a
 * comment.
 */
public final class PB_Feedback$ItemFeedback implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int feedbackType;
    @ProtoField(id = 2)
    public int videoFeedBack;
    @ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
    public List<Integer> slnFeedBacks;
    @ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
    public List<Integer> slnReports;
    @ProtoField(id = 5)
    public int textFeedback;
    @ProtoField(id = 6)
    public String feedBackComment;
}
