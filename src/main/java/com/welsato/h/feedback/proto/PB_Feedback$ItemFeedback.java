package com.welsato.h.feedback.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * A user's feedback on an item: its type, the reasons picked for the solution or video, and a
 * comment.
 */
public final class PB_Feedback$ItemFeedback implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int feedbackType;
    @e(id = 2)
    public int videoFeedBack;
    @e(id = 3, tag = e.a.REPEATED)
    public List<Integer> slnFeedBacks;
    @e(id = 4, tag = e.a.REPEATED)
    public List<Integer> slnReports;
    @e(id = 5)
    public int textFeedback;
    @e(id = 6)
    public String feedBackComment;
}
