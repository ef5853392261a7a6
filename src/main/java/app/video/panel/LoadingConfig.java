/*
 * Value holder for two integer loading limits, with equals, hashCode and toString based on both
 * values.
 */
package app.video.panel;

public final class LoadingConfig {
   /**
    * The fields are public and mutable; changing one after the object is used as a hash key
    * changes its hashCode.
    */
   public int initialLoadingMaxTime;
   public int loadingMaxTime;

   public LoadingConfig() {
      // Defaults: 15 for the initial limit and 45 for the other.
      this(15, 45);
   }

   public LoadingConfig(int initialLoadingMaxTime, int loadingMaxTime) {
      this.initialLoadingMaxTime = initialLoadingMaxTime;
      this.loadingMaxTime = loadingMaxTime;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference gives true at once; otherwise other must be a LoadingConfig, so null
      // gives false, and both fields must match.
      if(this != other) {
         if(!(other instanceof LoadingConfig)) {
            return false;
         }

         LoadingConfig config = (LoadingConfig)other;
         if(this.initialLoadingMaxTime != config.initialLoadingMaxTime || this.loadingMaxTime != config.loadingMaxTime) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so the defaults hash to 15 * 31 + 45 = 510.
      return Integer.hashCode(this.initialLoadingMaxTime) * 31 + Integer.hashCode(this.loadingMaxTime);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoadingConfig(initialLoadingMaxTime=");
      builder.append(this.initialLoadingMaxTime);
      builder.append(", loadingMaxTime=");
      builder.append(this.loadingMaxTime);
      builder.append(")");
      return builder.toString();
   }
}
