/*
 * A background thread that moves events from a shared in-memory queue into an on-device event
 * database, then walks the stored rows one at a time, using lastId as a cursor. It uploads each
 * stored payload through the sink registered for that row's event name. Each pass stores at most
 * one queued event and prunes old rows when a new scan starts and ten minutes have passed. When
 * the network is up, it reads the next row, checks whether it may be sent now, picks a URL and
 * calls sendLog. The result is written back with updateEvent and sets retryDelay, which bounds the
 * idle wait on lock that wake() ends early. sendLog turns each upload result into changes to the
 * aid's MonitorSettings (backoff steps, redirects, drop flags) that later passes read.
 */
package app.monitor.storage;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import app.log.upload.config.ConfigRegistry;
import app.monitor.settings.MonitorRecord;
import app.monitor.settings.MonitorRegistry;
import app.monitor.settings.MonitorSettings;
import app.monitor.settings.MonitorSettings.AidCallbackImpl;
import app.monitor.settings.MonitorSettings.ListenerCallbackImpl;
import app.monitor.settings.MonitorSettings.ReportConfigImpl;
import app.monitor.settings.ReportListener;
import app.sdk.monitor.core.storage.LogUploader;
import monitor.event.Uploader;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class LogSender extends Thread {
   /**
    * Monitor for the idle wait at the end of each pass in run; wake() notifies it to end that wait
    * early.
    */
   public final Object lock = new Object();

   public final AtomicBoolean stopped;
   public final Context context;
   public final EventDatabase eventStore;

   public EventStore configs;
   public final LinkedList<StoredEvent> eventQueue;

   /**
    * Index into the config's host list, used only when neither a report path nor a pending path is
    * set; it advances when the last sendLog got no status code, and it wraps to 0 when it falls
    * outside the list.
    */
   public int retryIndex;
   /**
    * Scan cursor: -1 means no scan is running, 0 starts a scan from the first row, and larger
    * values hold the createdAt of the last row visited.
    */
   public long lastId = -1L;
   /**
    * Time of the last pruning; pruning runs only when a new scan starts at least ten minutes
    * (600000 ms) after this.
    */
   public long lastCleanTime = 0L;
   /**
    * Milliseconds to wait when a pass finds no more work; 0 means wait until wake(). Every value
    * assigned here is at most two minutes.
    */
   public long retryDelay = 120000L;

   /**
    * The queue and stopped flag are shared with the caller; the queue is locked on itself wherever
    * it is read here.
    */
   public LogSender(Context ctx, EventStore configStore, LinkedList<StoredEvent> queue, AtomicBoolean stopped) {
      super("LogSender");
      this.configs = configStore;
      this.context = ctx;
      this.eventQueue = queue;
      this.stopped = stopped;
      this.eventStore = EventDatabase.create(this.context);
   }

   public void wake() {
      synchronized(this.lock) {
         this.lock.notify();
      }
   }

   public final boolean isStopped() {
      return this.stopped.get();
   }

   /**
    * Moves at most one event from the queue into eventStore and reports whether more remain, so
    * run can skip waiting until the queue is drained. The insert runs outside the queue lock so
    * producers are not held up by the database write.
    */
   public final boolean dequeueEvent() {
      if (this.isStopped()) {
         return false;
      }
      StoredEvent event = null;
      boolean hasMore = false;
      synchronized (this.eventQueue) {
         // Checked again once the lock is held, because stop may be requested while this thread
         // waits for it.
         if (this.isStopped()) {
            return false;
         }
         if (!this.eventQueue.isEmpty()) {
            event = this.eventQueue.poll();
         }
         if (!this.eventQueue.isEmpty()) {
            hasMore = true;
         }
      }
      // A SQLiteFullException from the insert is passed to onStorageFull; the polled event is not
      // put back on the queue.
      try {
         if (event != null && this.eventStore.insertEvent(event.eventName, event.payload) >= Long.MAX_VALUE) {
            this.eventStore.onStorageFull();
         }
      } catch (SQLiteFullException e) {
         this.eventStore.onStorageFull();
      }
      return hasMore;
   }

   @Override
   public void run() {
      while (!this.isStopped()) {
         boolean hasMoreInQueue = this.dequeueEvent();
         if (this.isStopped()) {
            break;
         }

         boolean hasWork = false;
         if (!this.isStopped()) {
            // A new scan (lastId < 0) at least ten minutes after the last pruning first calls
            // deleteOld for each sink, with its retry limit and a seven-day span (604800000 ms).
            // It then calls deleteOld once with no name and a ten-day span (864000000 ms).
            if (this.lastId < 0L && System.currentTimeMillis() - this.lastCleanTime > 600000L) {
               this.lastId = 0L; // start reading from the beginning
               if (!this.isStopped()) {
                  Map<String, LogUploader> sinks = this.configs.sinks;
                  if (sinks != null && !sinks.isEmpty()) {
                     for (String eventName : sinks.keySet()) {
                        if (this.isStopped()) {
                           break;
                        }

                        LogUploader sink = sinks.get(eventName);
                        if (sink == null) {
                           continue;
                        }
                        LogUploader.Config config = sink.getReportConfig();
                        if (config == null) {
                           continue;
                        }
                        int retryLimit = ((ReportConfigImpl) config).getRetryLimit();
                        ((ReportConfigImpl) config).reset();
                        this.eventStore.deleteOld(eventName, retryLimit, 604800000L);
                     }
                  }

                  this.eventStore.deleteOld(null, -1, 864000000L);
               }

               // Stamped even when the loop stopped partway through, so the next pruning waits
               // another ten minutes.
               this.lastCleanTime = System.currentTimeMillis();
            }

            // Offline, no row is read and the wait is reset to two minutes; the wait is skipped if
            // the queue still holds events.
            boolean networkConnected = MonitorUtils.Network.isNetworkConnected(this.context);
            if (!networkConnected) {
               this.retryDelay = 120000L;
               hasWork = false;
            } else {
               StoredEvent event = this.eventStore.getEventAfter(this.lastId);
               long previousId = this.lastId;
               if (event != null) {
                  // The cursor moves to the row's createdAt, or up by one when that is not larger,
                  // so each pass moves forward. Example: lastId 500 and createdAt 500 give 501.
                  if (previousId < event.createdAt) {
                     this.lastId = event.createdAt;
                  } else {
                     this.lastId = previousId + 1L;
                  }

                  // Any row found counts as work, so run loops again without waiting even when the
                  // row is skipped below; skipped rows are revisited once the cursor restarts.
                  hasWork = true;
                  // leaving this block skips the event until a later pass
                  process: {
                     boolean emptyPayload;
                     boolean sent;
                     LogUploader sink;
                     ReportConfigImpl config;
                     if (event.payload != null && event.payload.length > 0) {
                        emptyPayload = false;
                        sink = this.configs.getSink(event.eventName);
                        if (sink == null) {
                           // With no sink for the event name, the row is left untouched for a
                           // later scan.
                           break process;
                        }

                        LogUploader.Config reportConfig = sink.getReportConfig();
                        LogUploader.Hook aidCallback = sink.hook;
                        long now = System.currentTimeMillis();
                        config = (ReportConfigImpl) reportConfig;
                        long timeoutMs = config.getTimeoutMs();
                        // When ConfigRegistry reports the aid enabled, the row is treated as sent
                        // without any upload.
                        if (aidCallback != null && ConfigRegistry.isEnabled(((AidCallbackImpl) aidCallback).aid)) {
                           sent = true;
                        } else {
                           if (aidCallback != null) {
                              MonitorSettings settings = ((AidCallbackImpl) aidCallback).settings;
                              long interval;
                              // Throttle interval: 0 when settings are not updatable. Otherwise it
                              // is the larger of reportIntervalMs and sendIntervalMs, replaced by
                              // customIntervalMs when that is at least as large. Example: 30000,
                              // 60000 and 90000 give 90000.
                              if (!settings.updatable) {
                                 interval = 0L;
                              } else {
                                 if (settings.reportIntervalMs > settings.sendIntervalMs) {
                                    interval = settings.reportIntervalMs;
                                 } else {
                                    interval = settings.sendIntervalMs;
                                 }
                                 if (interval <= settings.customIntervalMs) {
                                    interval = settings.customIntervalMs;
                                 }
                              }

                              // A row that comes within the interval after the sink's last send is
                              // skipped. lastSendTime is stamped before the upload, so failed
                              // sends also count toward throttling.
                              if (interval > 0L && now - sink.lastSendTime < interval) {
                                 break process;
                              }
                              sink.lastSendTime = System.currentTimeMillis();
                           }

                           if (timeoutMs > 0L) {
                              // A row already tried must wait timeoutMs for each earlier attempt,
                              // counted from sentAt. Example: timeoutMs 10000 and 3 attempts need
                              // 30000 ms since sentAt.
                              if (event.attempts > 0 && now - event.sentAt < timeoutMs * event.attempts) {
                                 break process;
                              }
                           }

                           // pendingPath holds the host of the last successful rotating send and
                           // is tried before rotating again.
                           String pendingPath = sink.pendingPath;
                           List<String> hosts = config.getHosts();
                           // A config with no host list leaves the row for a later scan.
                           if (hosts == null) {
                              break process;
                           }

                           try {
                              String reportPath = config.getPath();
                              // URL choice: the config's fixed path first, then pendingPath
                              // (cleared when it fails), then a host from the list.
                              if (!TextUtils.isEmpty(reportPath)) {
                                 sent = this.sendLog(sink, reportPath, event.payload);
                              } else if (!TextUtils.isEmpty(pendingPath)) {
                                 sent = this.sendLog(sink, pendingPath, event.payload);
                                 if (!sent) {
                                    sink.pendingPath = "";
                                 }
                              } else {
                                 // sendLog sets reportEnabled after an upload with no status code,
                                 // so the next rotating send moves to the next host. Example: with
                                 // two hosts, retryIndex 1 steps to 2, which is out of range and
                                 // wraps to 0.
                                 if (aidCallback != null && ((AidCallbackImpl) aidCallback).settings.reportEnabled) {
                                    ++this.retryIndex;
                                 }

                                 String host;
                                 // An empty host list makes get throw; the catch below turns that
                                 // into sent = false.
                                 if (hosts.size() > this.retryIndex && this.retryIndex >= 0) {
                                    host = hosts.get(this.retryIndex);
                                 } else {
                                    this.retryIndex = 0;
                                    host = hosts.get(this.retryIndex);
                                 }

                                 sent = this.sendLog(sink, host, event.payload);
                                 if (sent) {
                                    sink.pendingPath = host;
                                 }
                              }
                           } catch (Throwable t) {
                              sent = false;
                              String errorCode = "send log exception: " + t;
                           }
                        }
                     } else {
                        emptyPayload = true;
                        sink = null;
                        config = null;
                        sent = false;
                     }

                     // Once stopped, no result is written back and the row stays as it was.
                     if (!this.isStopped()) {
                        if (emptyPayload) {
                           this.eventStore.updateEvent(event.createdAt, true, 0L, 0);
                        } else {
                           long createdAt = event.createdAt;
                           config.reset();
                           // When updateEvent returns true, the next wait is timeoutMs times the
                           // attempt count including this try, capped at two minutes; otherwise
                           // the wait is two minutes. Example: timeoutMs 50000 with 1 prior
                           // attempt gives 100000; with 2 it gives 150000, capped to 120000.
                           if (this.eventStore.updateEvent(createdAt, sent, 604800000L, config.getRetryLimit())) {
                              long timeoutMs = config.getTimeoutMs();
                              long delay = timeoutMs * (event.attempts + 1);
                              if (delay > 0L) {
                                 this.retryDelay = delay;
                              }

                              this.retryDelay = Math.min(120000L, this.retryDelay);
                           } else {
                              this.retryDelay = 120000L;
                           }

                           // A failed send drops the sink's pending path through clearPendingPath.
                           if (!sent) {
                              sink.clearPendingPath();
                           }
                        }
                     }
                  }
               } else {
                  // End of scan. If the scan began at the first row and the store holds no events,
                  // retryDelay 0 makes run wait until wake(). Otherwise lastId goes back to -1 so
                  // the next pass may prune and start over. Two minutes are set only when nothing
                  // followed -1, meaning the scan began without pruning.
                  if (previousId == 0L && this.eventStore.countEvents(null) == 0L) {
                     this.retryDelay = 0L;
                  } else {
                     if (this.lastId == -1L) {
                        this.retryDelay = 120000L;
                     }

                     this.lastId = -1L;
                  }

                  hasWork = false;
               }
            }
         }

         // The thread waits only when the queue is drained and no row was found this pass.
         hasMoreInQueue = hasMoreInQueue || hasWork;
         if (this.isStopped()) {
            break;
         }

         if (!hasMoreInQueue) {
            synchronized (this.lock) {
               // An interrupt just ends the wait; the loop then rechecks stopped.
               try {
                  if (this.retryDelay == 0L) {
                     this.lock.wait();
                  } else {
                     this.lock.wait(this.retryDelay);
                  }
               } catch (InterruptedException e) {
               }
            }
         }
      }
   }

   /**
    * Uploads one payload through the ReportListener registered under the sink's key. It returns
    * true only for status 200 with message "success". Every outcome also updates the aid's
    * MonitorSettings, which run reads for throttling and host rotation.
    */
   public final boolean sendLog(LogUploader config, String url, byte[] encrypted) {
      if (encrypted == null || encrypted.length <= 0)
         return false;

      if (config == null || TextUtils.isEmpty(url))
         return false;

      ListenerCallbackImpl listener = (ListenerCallbackImpl) config;
      // With no listener registered, the send fails without touching settings.
      if (MonitorRegistry.getListener(listener.key) == null)
         return false;

      MonitorRecord record = ((ReportListener) MonitorRegistry.getListener(listener.key)).upload(url, encrypted);
      // setHost(null) is called after every upload; only a redirect in a 200 response calls
      // setHost with a host again.
      listener.settings.setHost(null);
      final int statusCode = record.eventType;
      // For status 0 or below with updatable settings, the send interval steps by uploadCount
      // through 30 s, 60 s, 120 s and 240 s, then stays at 300 s, and uploadCount is incremented.
      // Example: uploadCount 2 sets 120000 ms. reportEnabled then makes run rotate hosts.
      if (statusCode <= 0) {
         MonitorSettings settings = listener.settings;
         if (settings.updatable) {
            int uploadCount = settings.uploadCount;
            settings.sendIntervalMs = uploadCount == 0 ? 30000L
                  : uploadCount == 1 ? 60000L
                  : uploadCount == 2 ? 120000L
                  : uploadCount == 3 ? 240000L
                  : 300000L;

            settings.uploadCount = uploadCount + 1;
            SDKMonitorUtils.a(settings.aid).setIntervalMs(settings.sendIntervalMs);
         }

         listener.settings.reportEnabled = true;
         return false;
      }

      // Any positive status clears reportEnabled, so run stops advancing retryIndex.
      listener.settings.reportEnabled = false;

      if (statusCode == 200 && record.response != null) {
         JSONObject response = record.response;
         if ("success".equals(response.opt("message"))) {
            MonitorSettings settings = listener.settings;
            // Success with updatable settings clears the cache and the dropping flag, and resets
            // retryCount, uploadCount and the three intervals to 0.
            if (settings.updatable) {
               SDKMonitorUtils.a(settings.aid).cache.clear();
               SDKMonitorUtils.a(settings.aid).dataCache.dropping = false;
               settings.retryCount = 0;
               settings.reportIntervalMs = 0L;
               settings.uploadCount = 0;
               settings.sendIntervalMs = 0L;
               settings.customIntervalMs = 0L;
            }

            String redirectHost = record.response.optString("redirect");
            // delay is read in seconds and applied only when positive; a missing key reads as 0.
            long delaySeconds = record.response.optLong("delay");
            if (!TextUtils.isEmpty(redirectHost)) {
               listener.settings.setHost(redirectHost);
            }

            if (delaySeconds > 0L) {
               listener.settings.setIntervalSeconds(delaySeconds);
            }

            return true;
         }

         // Other 200 replies can ask to drop data. "drop data" advances the backoff and sets
         // dropping; "drop all data" also flushes, then stops the cache and pauses the uploader.
         // Both act only on updatable settings.
         boolean shouldDropData = "drop data".equals(record.response.opt("message"));
         boolean shouldDropAll = "drop all data".equals(record.response.opt("message"));
         String redirectHost = record.response.optString("redirect");
         long delaySeconds = record.response.optLong("delay");
         if (!TextUtils.isEmpty(redirectHost)) {
            listener.settings.setHost(redirectHost);
         }

         if (delaySeconds > 0L) {
            listener.settings.setIntervalSeconds(delaySeconds);
         }

         MonitorSettings settings = listener.settings;
         // Any message other than "drop data" clears dropping, for updatable settings.
         if (shouldDropData) {
            if (settings.updatable) {
               settings.advanceBackoff();
               SDKMonitorUtils.a(settings.aid).dataCache.dropping = true;
            }
         } else if (settings.updatable) {
            SDKMonitorUtils.a(settings.aid).dataCache.dropping = false;
         }

         if (shouldDropAll) {
            MonitorSettings dropSettings = listener.settings;
            if (dropSettings.updatable) {
               dropSettings.advanceBackoff();
               SDKMonitorUtils.a(dropSettings.aid).dataCache.dropping = true;
               SDKMonitorUtils.a(dropSettings.aid).flush();
               Uploader uploader = SDKMonitorUtils.a(dropSettings.aid);
               uploader.cache.stopped = true;
               uploader.paused = true;
            }
         }

         return false;
      }

      // Statuses from 500 to 600 inclusive advance the backoff; any other status just returns
      // false.
      if (500 <= statusCode && statusCode <= 600) {
         listener.settings.advanceBackoff();
      }

      return false;
   }
}
