/*
 * Buffers monitor events, log records and API events in three lists, then replays them through an
 * Uploader on the AsyncEventManager thread. Each list is guarded by its own monitor; producers
 * append under that lock, while flush copies and clears each list before uploading outside the
 * lock. The volatile flushing flag makes a flush call return early while an earlier flush is
 * pending or running.
 */
package monitor.event;

import android.text.TextUtils;

import app.monitor.thread.AsyncEventManager;

import java.util.LinkedList;

public class EventBuffer {
   public final LinkedList<MonitorEvent> events = new LinkedList<>();
   public final LinkedList<LogRecord> records = new LinkedList<>();
   public final LinkedList<ApiEvent> apiEvents = new LinkedList<>();
   /**
    * Cap per list. The size check runs before each add, so a list can reach maxSize + 1 entries.
    * Example: with 200, the add that finds 200 entries evicts nothing and makes 201; the next add
    * evicts the oldest first.
    */
   public int maxSize = 200;
   public volatile boolean flushing;

   public void addEvent(MonitorEvent event) {
      if (event == null) {
         return;
      }
      synchronized(events) {
         if( events.size() > maxSize){
            events.poll();
         }
         events.add(event);
      }
   }

   public void addApiEvent(ApiEvent event) {
      if (event == null) {
         return;
      }
      synchronized(apiEvents) {
         if( apiEvents.size() > maxSize){
            apiEvents.poll();
         }
         apiEvents.add(event);
      }
   }

   /**
    * Lists are sent in order: events, then records, then API events. Items added after a list is
    * copied wait for the next flush.
    */
   public void flush(final Uploader uploader) {
      if (this.flushing) {
         return;
      }
      this.flushing = true;

      AsyncEventManager.AsyncEventManagerHolder.INSTANCE.post(new Runnable() {
         @Override
         public void run() {
            // Any exception from an upload is swallowed and ends the pass; finally always clears
            // flushing so a later flush can run.
            try {
               LinkedList<MonitorEvent> eventCopy;
               synchronized(events) {
                  eventCopy = new LinkedList<>(events);
                  events.clear();
               }
               for (MonitorEvent event: eventCopy) {
                  sendEvent(uploader, event);
               }

               LinkedList<LogRecord> recordCopy;
               synchronized (records) {
                  recordCopy = new LinkedList<>(records);
                  records.clear();
               }
               for (LogRecord record: recordCopy) {
                  sendRecord(uploader, record);
               }

               LinkedList<ApiEvent> apiEventCopy;
               synchronized(apiEvents) {
                  apiEventCopy = new LinkedList<>(apiEvents);
                  apiEvents.clear();
               }
               for (ApiEvent event: apiEventCopy) {
                  sendApiEvent(uploader, event);
               }
            } catch (Throwable t) {
            } finally {
               EventBuffer.this.flushing = false;
            }
         }
      });
   }

   public void sendEvent(Uploader uploader, MonitorEvent event) {
      if (event == null || TextUtils.isEmpty(event.category)) {
         return;
      }

      uploader.uploadEvent(event.category, event.value, event.duration, event.serviceName, event.url, event.path, event.statusCode);
   }

   public void sendRecord(Uploader uploader, LogRecord record) {
      if (record == null) {
         return;
      }

      uploader.uploadLog(record.name, record.data, record.timestamp);
   }

   public void sendApiEvent(Uploader uploader, ApiEvent event) {
      if (event == null || TextUtils.isEmpty(event.category)) {
         return;
      }

      // Only the api_error and api_all categories are uploaded; other categories are ignored.
      if (event.category.equals("api_error")) {
         uploader.uploadApiError(event.value, event.duration, event.serviceName, event.url, event.path, event.statusCode, event.extra);
      } else if (event.category.equals("api_all")) {
         uploader.uploadApiAll(event.value, event.duration, event.serviceName, event.url, event.path, event.statusCode, event.extra);
      }
   }
}
