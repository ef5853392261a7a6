package monitor.event;

/**
 * One timing sample of a request, by category. EventBuffer sends it only when the category is set.
 */
public class MonitorEvent {
   public String category;
   public long value;
   public long duration;
   public String serviceName;
   public String url;
   public String path;
   public int statusCode;

   public MonitorEvent(String category, long value, long duration, String serviceName, String url, String path, int statusCode) {
      this.category = category;
      this.value = value;
      this.duration = duration;
      this.serviceName = serviceName;
      this.url = url;
      this.path = path;
      this.statusCode = statusCode;
   }
}
