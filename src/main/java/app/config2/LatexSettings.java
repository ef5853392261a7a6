package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a single JSON-mapped performance switch that starts as true; a returns a new instance with
 * that value.
 */
public final class LatexSettings implements a<LatexSettings> {
   @SerializedName("is_latex_performance")
   public boolean latexPerformance = true;

   public LatexSettings a() {
      return new LatexSettings();
   }

   public final boolean getLatexPerformance() {
      return this.latexPerformance;
   }
}
