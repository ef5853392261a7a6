package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * The user's answers to the sub-items of one item.
 */
public final class Model_Practice$AnswerInfoPack implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Practice$AnswerInfo> answerInfoList;
}
