package com.welsato.h.model_practice.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

/**
 * The user's answers to the sub-items of one item.
 */
public final class Model_Practice$AnswerInfoPack implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
    public List<Model_Practice$AnswerInfo> answerInfoList;
}
