/*
 * Bundles one UgcQuestion with its UgcAnswer list; each answer carries its own UgcUser author and
 * review state.
 */
package com.welsato.h.model_ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * A square question with its answers.
 */
public final class Model_SSUGC$UgcQuestionThread implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public Model_SSUGC$UgcQuestion question;
    @e(id = 2, tag = e.a.REPEATED)
    public List<Model_SSUGC$UgcAnswer> answers;
}
