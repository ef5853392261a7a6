/*
 * Holds the formula list built by FormulaResultMapper, which passes either null or at most three
 * entries.
 */
package app.bitmap;

import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;

import java.util.List;

public final class FormulaResult {
   public final List<Model_Formula$FormulaData> formulas;

   public FormulaResult(List<Model_Formula$FormulaData> formulas) {
      this.formulas = formulas;
   }
}
