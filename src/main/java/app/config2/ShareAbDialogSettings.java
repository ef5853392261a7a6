/*
 * Holds a nullable enable switch and a share image string, both mapped from JSON. The masked
 * constructor picks a default for each set bit. The no-argument constructor and a pass mask 3, so
 * enable becomes false and the string takes its built-in value. equals and hashCode compare both
 * fields and tolerate nulls.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAbDialogSettings implements a<ShareAbDialogSettings> {
   @SerializedName("enable")
   public Boolean enable;
   @SerializedName("share_image_tos")
   public String shareImageTos;

   // each set bit of defaultMask selects the default value for the matching argument
   public ShareAbDialogSettings(Boolean enable, String shareImageTos, int defaultMask) {
      // Bit 1 replaces enable with false and bit 2 replaces shareImageTos with the built-in
      // string. With mask 0, both arguments are stored as given, nulls included.
      Boolean enableValue = (defaultMask & 1) != 0 ? Boolean.valueOf(false) : enable;
      String imageTos = (defaultMask & 2) != 0 ? "tos-alisg-v-e5dd28/f98fcf6021dd4be988ee78b30e53d617" : shareImageTos;
      this.enable = enableValue;
      this.shareImageTos = imageTos;
   }

   public ShareAbDialogSettings() {
      this((Boolean)null, (String)null, 3);
   }

   public ShareAbDialogSettings a() {
      return new ShareAbDialogSettings((Boolean)null, (String)null, 3);
   }

   public final String getShareImageTos() {
      return this.shareImageTos;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShareAbDialogSettings) {
            ShareAbDialogSettings otherSettings = (ShareAbDialogSettings)other;
            if (Intrinsics.areEqual(this.enable, otherSettings.enable) && Intrinsics.areEqual(this.shareImageTos, otherSettings.shareImageTos)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Boolean enableValue = this.enable;
      // The result is enable's hash times 31 plus the string's hash, counting null as 0, so two
      // all-null instances both hash to 0.
      int hash = (enableValue != null ? enableValue.hashCode() : 0) * 31;
      String imageTos = this.shareImageTos;
      return hash + (imageTos != null ? imageTos.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed class label is spelled ShareABDialogSettings, which differs in case from the
      // class name.
      builder.append("ShareABDialogSettings(enable=");
      builder.append(this.enable);
      builder.append(", shareImageTos=");
      builder.append(this.shareImageTos);
      builder.append(")");
      return builder.toString();
   }
}
