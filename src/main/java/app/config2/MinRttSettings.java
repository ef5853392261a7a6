/*
 * Holds a final enable flag set to true and a final minimum round-trip value of 1000, read from
 * the minimumRTT key. Both are assigned in the no-argument constructor, and a returns a fresh
 * instance with the same values.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class MinRttSettings implements a<MinRttSettings> {
   @SerializedName("enable")
   public final boolean enable;
   @SerializedName("minimumRTT")
   public final long minimumRtt;

   public MinRttSettings() {
      this.enable = true;
      this.minimumRtt = 1000L;
   }

   public MinRttSettings a() {
      return new MinRttSettings();
   }

   public final boolean getEnable() {
      return this.enable;
   }

   public final long getMinimumRtt() {
      return this.minimumRtt;
   }
}
