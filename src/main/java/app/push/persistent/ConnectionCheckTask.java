/*
 * Runnable singleton that asks the persistent connection manager to check, and if needed refresh,
 * its channel.
 */
package app.push.persistent;

public final class ConnectionCheckTask implements Runnable {
   public static final ConnectionCheckTask INSTANCE = new ConnectionCheckTask();

   @Override
   public final void run() {
      PersistentConnManager.INSTANCE.checkConnection();
   }
}
