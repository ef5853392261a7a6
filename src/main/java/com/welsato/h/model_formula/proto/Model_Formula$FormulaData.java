package com.welsato.h.model_formula.proto;

import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class Model_Formula$FormulaData implements Serializable {

    public static final long serialVersionUID = 0;
    @ProtoField(
            id = 1
    )
    public long formulaID;
    @ProtoField(
            id = 6,
            tag = ProtoField.Tag.REPEATED
    )
    public List<String> graphs;
    @ProtoField(
            id = 20
    )
    public boolean collected;
    @ProtoField(
            id = 3
    )
    public String answerText;
    @ProtoField(
            id = 4,
            tag = ProtoField.Tag.REPEATED
    )
    public List<Model_Formula$OralSolution> solutions;
    /**
     * Ids 8 through 18 are unused in this class; itemActionContent and collected take 19 and 20.
     */
    @ProtoField(
            id = 19
    )
    public Model_Feedback$ItemSubActionContent itemActionContent;
    @ProtoField(
            id = 5
    )
    public String image;
    /**
     * A long here, unlike the String createTime in Model_In_Web$WebItem.
     */
    @ProtoField(
            id = 7
    )
    public long createTime;
    @ProtoField(
            id = 2
    )
    public String formulaText;
}
