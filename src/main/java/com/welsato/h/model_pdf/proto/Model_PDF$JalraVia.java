package com.welsato.h.model_pdf.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One PDF entry of a book list: its type, group and subject.
 */
public final class Model_PDF$JalraVia implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int type;
    @e(id = 2)
    public long groupId;
    @e(id = 3)
    public int subject;
}
