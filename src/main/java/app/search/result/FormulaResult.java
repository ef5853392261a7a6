/*
 * Immutable value that pairs a list of formula data with a local image path. equals, hashCode and
 * toString each use both fields and accept null for either.
 */
package app.search.result;

import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;

import com.outline.text.builder.LogBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FormulaResult {

    public final List<Model_Formula$FormulaData> formulaList;
    public final String originalLocalImagePath;

    public FormulaResult(List<Model_Formula$FormulaData> formulaList, String originalLocalImagePath) {
        this.formulaList = formulaList;
        this.originalLocalImagePath = originalLocalImagePath;
    }

    public final List<Model_Formula$FormulaData> getFormulaList() {
        return this.formulaList;
    }

    public final String getOriginalLocalImagePath() {
        return this.originalLocalImagePath;
    }

    /**
     * The same reference is equal at once; otherwise both fields must match under null-safe
     * equality, and any other type, or null, is unequal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormulaResult) {
                FormulaResult formulaResult = (FormulaResult) obj;
                if (Intrinsics.areEqual(this.formulaList, formulaResult.formulaList) && Intrinsics.areEqual(this.originalLocalImagePath, formulaResult.originalLocalImagePath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes listHash * 31 + pathHash, with 0 for a null field; a list hash of 2 and a path hash
     * of 5 give 67, and both null give 0.
     */
    public int hashCode() {
        List<Model_Formula$FormulaData> list = this.formulaList;
        int i = 0;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String str = this.originalLocalImagePath;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Writes FormulaResult(formulaList=..., originalLocalImagePath= and passes the path and the
     * closing parenthesis to LogBuilder.build.
     */
    public String toString() {
        StringBuilder sb = LogBuilder.builder("FormulaResult(formulaList=");
        sb.append(this.formulaList);
        sb.append(", originalLocalImagePath=");
        return LogBuilder.build(sb, this.originalLocalImagePath, ")");
    }
}
