/*
 * Holds a legal-domain switch that is false by default and three domain strings that default to
 * empty rather than null; a returns a new instance with those values.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class DomainSettings implements a<DomainSettings> {
   @SerializedName("is_use_legal_domain")
   public boolean useLegalDomain;
   @SerializedName("frontier_domain")
   public String frontierDomain = "";
   @SerializedName("monitor_domain")
   public String monitorDomain = "";
   @SerializedName("applog_domain")
   public String applogDomain = "";

   public DomainSettings a() {
      return new DomainSettings();
   }
}
