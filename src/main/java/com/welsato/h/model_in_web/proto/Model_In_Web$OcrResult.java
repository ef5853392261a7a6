package com.welsato.h.model_in_web.proto;

import com.welsato.h.model_comm.proto.Model_Common$Image;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class Model_In_Web$OcrResult implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 2,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_In_Web$Chart> charts;
    @ProtoField(
            id = 3
    )
    public String text;
    @ProtoField(
            id = 1
    )
    public Model_Common$Image image;
    /**
     * Same type as image but under a separate id; either one can be null without the other.
     */
    @ProtoField(
            id = 4
    )
    public Model_Common$Image markedImage;
}
