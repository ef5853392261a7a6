/*
 * Holds one API measurement that EventBuffer queues and later uploads as api_error or api_all,
 * chosen by its category.
 */
package monitor.event;

import org.json.JSONObject;

public class ApiEvent {
   public String category;
   public long value;
   public long duration;
   public String serviceName;
   public String url;
   public String path;
   public int statusCode;
   public JSONObject extra;

   public ApiEvent(String category, long value, long duration, String serviceName, String url, String path, int statusCode, JSONObject extra) {
      this.category = category;
      this.value = value;
      this.duration = duration;
      this.serviceName = serviceName;
      this.url = url;
      this.path = path;
      this.statusCode = statusCode;
      this.extra = extra;
   }
}
