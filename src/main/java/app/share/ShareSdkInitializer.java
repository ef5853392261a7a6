/*
 * One-time share-SDK setup that installs ShareSdkDependency as the event-logger delegate and sets
 * the SDK app id.
 */
package app.share;

import ext.SdkConfig;

import app.share.event.DelegatingEventLogger;

public final class ShareSdkInitializer {
   public static boolean initialized;
   public static final ShareSdkInitializer INSTANCE = new ShareSdkInitializer();

   private ShareSdkInitializer() {
   }

   /**
    * Synchronized check-then-set, so concurrent first calls configure only once and later calls do
    * nothing.
    */
   public final synchronized void initOnce() {
      if (!initialized) {
         DelegatingEventLogger.INSTANCE.setDelegate(ShareSdkDependency.INSTANCE);
         SdkConfig.appId = "";
         initialized = true;
      }
   }
}
