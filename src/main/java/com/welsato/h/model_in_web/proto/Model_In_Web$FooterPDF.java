/*
 * Serializable PDF group footer holding a long group type, a name and a list of Model_PDF$JalraVia
 * entries.
 */
package com.welsato.h.model_in_web.proto;

import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_In_Web$FooterPDF implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * A long here, whereas Model_In_Web$AggregationPDFInfo stores groupType as an int.
     */
    @e(
            id = 1
    )
    public long groupType;
    @e(
            id = 3,
            tag = e.a.REPEATED
    )
    public List<Model_PDF$JalraVia> pdfGroups;
    @e(
            id = 2
    )
    @SerializedName("GroupName")
    public String groupName;
}
