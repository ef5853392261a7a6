/*
 * Sits beside AnswerInfoPack in PracticeItemCorrects; each CorrectInfo carries an answerId, as
 * AnswerInfo does, plus a correct flag.
 */
package com.welsato.h.model_practice.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * Correction result of one item, per sub-item.
 */
public final class Model_Practice$CorrectInfoPack implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Practice$CorrectInfo> correctInfoList;
}
