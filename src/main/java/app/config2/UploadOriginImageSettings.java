/*
 * Holds one JSON-mapped upload switch. It is true after the no-argument constructor, after a, and
 * after the masked constructor whenever bit 1 is set. equals and hashCode depend only on that
 * flag, giving hash 1 for true and 0 for false.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class UploadOriginImageSettings implements a<UploadOriginImageSettings> {
   @SerializedName("upload")
   public boolean upload;

   public UploadOriginImageSettings() {
      this.upload = true;
   }

   // bit 1 of defaultMask selects the default value instead of the argument
   public UploadOriginImageSettings(boolean upload, int defaultMask) {
      // Mask 1 forces true regardless of the argument. Any mask with bit 1 clear stores the
      // argument, so (false, 0) gives false.
      boolean uploadValue = (defaultMask & 1) != 0 ? true : upload;
      this.upload = uploadValue;
   }

   public UploadOriginImageSettings a() {
      // The false argument is discarded because mask 1 is set, so the result matches the
      // no-argument constructor.
      return new UploadOriginImageSettings(false, 1);
   }

   public final boolean getUpload() {
      return this.upload;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UploadOriginImageSettings) {
            UploadOriginImageSettings otherSettings = (UploadOriginImageSettings)other;
            if (this.upload == otherSettings.upload) {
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
      boolean uploadValue = this.upload;
      byte hash = 1;
      if (!uploadValue) {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UploadOriginImageSettings(upload=");
      builder.append(this.upload);
      builder.append(")");
      return builder.toString();
   }
}
