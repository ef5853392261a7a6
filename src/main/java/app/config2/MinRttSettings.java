package app.config2;

import app.sdk.settings.api.core.model.provider.DefaultValueProvider;

import com.google.gson.annotations.SerializedName;

/**
 * Defaults: enabled, minimum RTT 1000. Both fields are final and set only in the constructor.
 */
public final class MinRttSettings implements DefaultValueProvider<MinRttSettings> {
   @SerializedName("enable")
   public final boolean enable;
   @SerializedName("minimumRTT")
   public final long minimumRtt;

   public MinRttSettings() {
      this.enable = true;
      this.minimumRtt = 1000L;
   }

   public MinRttSettings newInstance() {
      return new MinRttSettings();
   }

   public final boolean getEnable() {
      return this.enable;
   }

   public final long getMinimumRtt() {
      return this.minimumRtt;
   }
}
