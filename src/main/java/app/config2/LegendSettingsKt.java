package app.config2;

import app.sdk.settings.api.core.ServiceLocator;

import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;

/**
 * Each getter asks the service locator on every call and caches nothing here. A caller that keeps
 * the result keeps the object returned at that moment.
 */
public final class LegendSettingsKt {
   public static final CommonSettings getCommonSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).commonSettings();
   }

   public static final FileManagerSettings getFileManagerSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).fileManagerSettings();
   }

   public static final ProfileSettings getProfileSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).profileSettings();
   }

   public static final ShareSettings getShareSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).shareSettings();
   }

   public static final SolutionSettings getSolutionSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).solutionSettings();
   }

   public static final SubmitSettings getSubmitSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).submitSettings();
   }

   public static final VideoSettings getVideoSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).videoSettings();
   }

   public static final WebviewSettings getWebviewSettings() {
      return ServiceLocator.obtain(ILegendCommonSettings.class).webviewSettings();
   }
}
