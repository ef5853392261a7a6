/*
 * Holds one JSON-mapped switch, desktop_widget_show, which is true after either the no-argument
 * constructor or a. Equality, hash and string form all depend on that single field, so two
 * instances are equal exactly when their flags match.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class DesktopWidgetSettings implements a<DesktopWidgetSettings> {
   @SerializedName("desktop_widget_show")
   public boolean desktopWidgetShow;

   public DesktopWidgetSettings() {
      this.desktopWidgetShow = true;
   }

   // bit 1 of defaultMask selects the default value instead of the argument
   public DesktopWidgetSettings(boolean desktopWidgetShow, int defaultMask) {
      // Mask 1 ignores the argument, so new DesktopWidgetSettings(false, 1) still yields true;
      // mask 0 keeps the argument as given.
      boolean show = (defaultMask & 1) != 0 ? true : desktopWidgetShow;
      this.desktopWidgetShow = show;
   }

   public DesktopWidgetSettings a() {
      // The false argument is discarded because bit 1 is set, so the result matches the
      // no-argument constructor.
      return new DesktopWidgetSettings(false, 1);
   }

   public final boolean getDesktopWidgetShow() {
      return this.desktopWidgetShow;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DesktopWidgetSettings) {
            DesktopWidgetSettings otherSettings = (DesktopWidgetSettings)other;
            if (this.desktopWidgetShow == otherSettings.desktopWidgetShow) {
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
      boolean show = this.desktopWidgetShow;
      // Maps true to 1 and false to 0, which stays consistent with equals because equals compares
      // only this flag.
      byte hash = 1;
      if (!show) {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DesktopWidgetSettings(desktopWidgetShow=");
      builder.append(this.desktopWidgetShow);
      builder.append(")");
      return builder.toString();
   }
}
