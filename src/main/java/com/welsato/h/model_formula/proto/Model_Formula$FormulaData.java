/*
 * Serializable formula record: formula text and answer text sit beside a list of
 * Model_Formula$OralSolution entries, each holding Model_Formula$OralStep entries in list order.
 * Graphs, an image, a create time and a collected flag complete it.
 */
package com.welsato.h.model_formula.proto;

import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class Model_Formula$FormulaData implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public long formulaID;
    @e(
            id = 6,
            tag = e.a.REPEATED
    )
    public List<String> graphs;
    @e(
            id = 20
    )
    public boolean collected;
    @e(
            id = 3
    )
    public String answerText;
    @e(
            id = 4,
            tag = e.a.REPEATED
    )
    public List<Model_Formula$OralSolution> solutions;
    /**
     * Its type comes from the feedback package, so this class depends on that package.
     */
    @e(
            id = 19
    )
    public Model_Feedback$ItemSubActionContent itemActionContent;
    @e(
            id = 5
    )
    public String image;
    /**
     * Held as a long here, unlike the String createTime in Model_In_Web$WebItem.
     */
    @e(
            id = 7
    )
    public long createTime;
    @e(
            id = 2
    )
    public String formulaText;
}
