package app.config2;

import app.sdk.settings.api.core.model.provider.DefaultValueProvider;

import com.google.gson.annotations.SerializedName;

/**
 * A missing is_latex_performance key leaves the flag true.
 */
public final class LatexSettings implements DefaultValueProvider<LatexSettings> {
   @SerializedName("is_latex_performance")
   public boolean latexPerformance = true;

   public LatexSettings newInstance() {
      return new LatexSettings();
   }

   public final boolean getLatexPerformance() {
      return this.latexPerformance;
   }
}
