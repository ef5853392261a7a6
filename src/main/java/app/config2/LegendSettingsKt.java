/*
 * Static accessors that each pass ILegendCommonSettings.class to the same static call and return
 * one settings section from the object it gives back. Nothing is cached here, so every getter
 * repeats that call.
 */
package app.config2;


import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;

public final class LegendSettingsKt {
   public static final CommonSettings getCommonSettings() {
      // Returns the result of commonSettings unchanged; this method adds no null check and no
      // fallback to defaults.
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).commonSettings();
   }

   public static final FileManagerSettings getFileManagerSettings() {
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).fileManagerSettings();
   }

   public static final ProfileSettings getProfileSettings() {
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).profileSettings();
   }

   public static final ShareSettings getShareSettings() {
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).shareSettings();
   }

   public static final SolutionSettings getSolutionSettings() {
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).solutionSettings();
   }

   public static final SubmitSettings getSubmitSettings() {
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).submitSettings();
   }

   public static final VideoSettings getVideoSettings() {
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).videoSettings();
   }

   public static final WebviewSettings getWebviewSettings() {
      return f.b.w.a.b.e.a(ILegendCommonSettings.class).webviewSettings();
   }
}
