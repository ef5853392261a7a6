package com.welsato.h.model_pdf.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * One PDF of the PDF lists: id, name, file url, whether the user collected it, subject, whether it
 * is new, grade and group. The app copies it into a PdfEntity (PdfConvert.kt); the field ids follow
 * that order, as no schema of the message is at hand.
 */
public final class Model_PDF$PDF implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long pdfId;
    @e(id = 2)
    public String pdfName;
    @e(id = 3)
    public String pdfSrc;
    @e(id = 4)
    public boolean collected;
    @e(id = 5)
    public int subject;
    @e(id = 6)
    public boolean isNew;
    @e(id = 7)
    public int grade;
    @e(id = 8)
    public long groupId;
}
