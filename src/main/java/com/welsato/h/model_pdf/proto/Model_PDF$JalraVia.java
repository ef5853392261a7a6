package com.welsato.h.model_pdf.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * One PDF entry of a book list: its type, group and subject.
 */
public final class Model_PDF$JalraVia implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(id = 1)
    public int type;
    @ProtoField(id = 2)
    public long groupId;
    @ProtoField(id = 3)
    public int subject;
}
