package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

/**
 * Holds two size and age pairs mapped from JSON keys: short (20, 7) and long (50, 30), in units
 * this code does not fix. The a method returns a new instance with these initial values, and each
 * getter only reads its field.
 */
public final class FileManagerSettings implements a<FileManagerSettings> {
   @SerializedName("file_manager_short_size")
   public int shortSize = 20;
   @SerializedName("file_manager_short_age")
   public int shortAge = 7;
   @SerializedName("file_manager_long_size")
   public int longSize = 50;
   @SerializedName("file_manager_long_age")
   public int longAge = 30;

   public FileManagerSettings a() {
      return new FileManagerSettings();
   }

   public final int getLongAge() {
      return this.longAge;
   }

   public final int getLongSize() {
      return this.longSize;
   }

   public final int getShortAge() {
      return this.shortAge;
   }

   public final int getShortSize() {
      return this.shortSize;
   }
}
