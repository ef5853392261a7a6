package com.welsato.h.model_ssugc.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * A square question with its answers.
 */
public final class Model_SSUGC$UgcQuestionThread implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public Model_SSUGC$UgcQuestion question;
    @ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
    public List<Model_SSUGC$UgcAnswer> answers;
}
