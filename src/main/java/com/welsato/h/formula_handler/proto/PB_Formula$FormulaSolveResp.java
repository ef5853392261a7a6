/*
 * Response to PB_Formula$FormulaSolveReq: the formulas read from the uploaded image, each a
 * Model_Formula$FormulaData with its solution, plus the common header.
 */
package com.welsato.h.formula_handler.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The formulas found in the image with their solutions.
 */
public final class PB_Formula$FormulaSolveResp implements Serializable {

    public static final long serialVersionUID = 0;
    /**
     * Several formulas can come back for one image.
     */
    @e(id = 1, tag = e.a.REPEATED)
    public List<Model_Formula$FormulaData> formulas;
    @e(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
