package app.config2;

import app.sdk.settings.api.core.model.provider.DefaultValueProvider;

import com.google.gson.annotations.SerializedName;

/**
 * useLegalDomain defaults to false. The three domain strings start empty rather than null.
 */
public final class DomainSettings implements DefaultValueProvider<DomainSettings> {
   @SerializedName("is_use_legal_domain")
   public boolean useLegalDomain;
   @SerializedName("frontier_domain")
   public String frontierDomain = "";
   @SerializedName("monitor_domain")
   public String monitorDomain = "";
   @SerializedName("applog_domain")
   public String applogDomain = "";

   public DomainSettings newInstance() {
      return new DomainSettings();
   }
}
