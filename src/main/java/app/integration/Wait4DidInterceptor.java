/*
 * Holds back requests whose URL matches urlFilters until a device id is known, and gives them
 * device_id and iid query parameters. A DidReceiver registered with DeviceIdHelper at class load
 * stores each non-empty id in cachedDid and wakes the threads waiting on didCondition. Method a
 * rewrites a matching URL that lacks device_id at once when AppLogConfig has an id. Otherwise it
 * blocks the calling thread under didLock until the receiver signals, and reports problems through
 * CommonUtils.ensureNotReachHere.
 */
package app.integration;

import android.net.Uri;

import app.log.send.AppLogConfig;
import com.bytedance.common.utility.Logger;
import app.common.result.DeviceIdHelper;
import app.common.result.DeviceIdListener;
import app.util3.CommonUtils;
import f.b.c0.y;
import f.b.c0.c0.c;
import f.b.c0.e0.a;
import f.b.c0.e0.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Interceptor to await the device's ID.
 */
public final class Wait4DidInterceptor implements a {

  public static final DidReceiver companion;

  static {
    DidReceiver receiver = new DidReceiver(null);
    companion = receiver;
    cachedDid = "";
    didLock = new ReentrantLock();
    didCondition = Wait4DidInterceptor.didLock.newCondition();
    List<Function1<String,Boolean>> list = new ArrayList<>();
    list.add(AppHostUrlFilter.INSTANCE);
    urlFilters = list;
    // Registered last: the listener may be called at once, and it needs the lock and condition.
    DeviceIdHelper.INSTANCE.addListener(receiver, true);
  }

  /**
   * Ids arrive from DeviceIdHelper. An empty id is ignored, so waiters stay blocked until a real
   * id comes.
   */
  public static final class DidReceiver
      implements DeviceIdListener {
    @Override
    public void onDeviceIdLoaded(String did) {
      if (did.length() == 0) {
        return;
      }

      // Written before signalAll, so a woken thread that re-checks cachedDid finds it non-empty.
      cachedDid = did;
      didLock.lock();
      try {
        didCondition.signalAll();
      } catch (Throwable ignore) {}
      didLock.unlock();
    }

    public DidReceiver(DefaultConstructorMarker marker) {
    }

  }

  @Override
  public y<?> a(a.a_2 chain) {
    c request = ((b) chain).c;
    b interceptorChain = (b) chain;
    String initialUrl = interceptorChain.c.b;
    boolean isAppHostUrl = false;
    // A null URL is matched as an empty string, so no filter ever receives null.
    if(initialUrl == null) {
      initialUrl = "";
    }
    // Stops at the first filter that returns true. With the one filter added at class load, a host
    // URL on an excluded service path stays false and passes through untouched.
    Iterator<Function1<String,Boolean>> filters = urlFilters.iterator();
    while(true) {
      if(filters.hasNext()) {
        Function1<String, Boolean> filter = filters.next();
        if(filter.invoke(initialUrl).booleanValue()) {
          isAppHostUrl = true;
          break;
        }
      } else {
        break;
      }
    }

    // An empty device_id value counts as missing, the same way hasDeviceIdParam treats it.
    if(isAppHostUrl && !hasDeviceIdParam(interceptorChain.c)) {
      Logger.w("Wait4DidInterceptor", "url no did!!!! url = " + interceptorChain.c.b);
      String newDid = AppLogConfig.getDeviceId();
      if(newDid == null || newDid.length() == 0) {
        didLock.lock();
        try {
          // Re-read under the lock, because an id may have arrived after the first check, and then
          // no wait is needed.
          String lockedDid = AppLogConfig.getDeviceId();
          if(!(lockedDid == null || lockedDid.length() == 0)) {
            Logger.w("Wait4DidInterceptor", "url no did, but Applog has did,fill it, url = " + interceptorChain.c.b);
            request = withDeviceParams(interceptorChain.c, lockedDid, AppLogConfig.getIid());
          } else {
            Logger.w("Wait4DidInterceptor", "must wait for did synchronized, url = " + interceptorChain.c.b);
            // await releases didLock while blocked and has no timeout. The loop re-tests
            // cachedDid, so a signal sent before the wait cannot leave the thread blocked, and a
            // spurious wakeup puts it back to waiting.
            while (cachedDid.length() == 0) {
              didCondition.await();
            }
            Logger.w("Wait4DidInterceptor", "got did, resume request");
            // AppLogConfig's id is preferred. cachedDid is used only when AppLogConfig is still
            // empty, and that case is reported.
            newDid = AppLogConfig.getDeviceId();
            if(newDid == null || newDid.length() == 0) {
              newDid = cachedDid;
              CommonUtils.ensureNotReachHere(new RuntimeException("TeaAgent no did after callback"), request.b);
            }

            request = withDeviceParams(request, newDid, AppLogConfig.getIid());
          }
        } catch (Throwable error) {
          // Restores the interrupt flag that await cleared, before reporting.
          if (error instanceof InterruptedException) {
            Thread.currentThread().interrupt();
          }
          try {
            CommonUtils.ensureNotReachHere(new RuntimeException(error),
                "1: error add did, did: " + AppLogConfig.getDeviceId());
          } catch (Throwable throwable) {
            didLock.unlock();
            throw throwable;
          }
        }
        didLock.unlock();
      } else {
        try {
          request = withDeviceParams(request, newDid, AppLogConfig.getIid());
        } catch (Exception error) {
          CommonUtils
              .ensureNotReachHere(new RuntimeException(error), "2: error add did, did: " + AppLogConfig.getDeviceId());
        }
      }
    }

    String finalUrlLog = "final url = " + request.b;

    Logger.w("Wait4DidInterceptor", finalUrlLog);
    // Checks the request that is actually sent, after any rewrite.
    if(isAppHostUrl && !hasDeviceIdParam(request)) {
      CommonUtils.ensureNotReachHere(new RuntimeException("url no did"), request.b);
    }

    return interceptorChain.a(request);
  }

  public final boolean hasDeviceIdParam(c url1) {
    Uri uri = Uri.parse(url1.b);
    CharSequence deviceId = uri.getQueryParameter("device_id");
    return !(deviceId == null || deviceId.length() == 0);
  }

  /**
   * Rewrites only when device_id is absent or empty. For example, a URL with the query a=1&iid=5
   * becomes device_id=D&iid=I&a=1, and the old iid is dropped.
   */
  public final c withDeviceParams(c request, String deviceId, String iid) {
    Uri uri = Uri.parse(request.b);
    CharSequence newDid = uri.getQueryParameter("device_id");
    if(newDid == null || newDid.length() == 0) {
      // A HashMap, so the remaining parameters follow hash order, and a repeated key keeps only
      // its first value.
      Map<String, String> params = new HashMap<>();
      Iterator<String> keys = uri.getQueryParameterNames().iterator();

      while(keys.hasNext()) {
        String key = keys.next();
        if(!Intrinsics.areEqual(key, "device_id")
            && !Intrinsics.areEqual(key, "iid")) {
          params.put(key, uri.getQueryParameter(key));
        }
      }

      Uri.Builder builder
          = (new Uri.Builder()).scheme(uri.getScheme()).authority(uri.getAuthority())
          .path(uri.getPath()).fragment(uri.getFragment());
      builder.appendQueryParameter("device_id", deviceId);
      builder.appendQueryParameter("iid", iid);
      Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();

      while(entries.hasNext()) {
        Map.Entry<String, String> entry = entries.next();
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
      }

      uri = builder.build();
      Uri newRequest = uri;
      c.a requestBuilder = request.d();
      requestBuilder.a(newRequest.toString());
      request = requestBuilder.a();
    }

    return request;
  }


  public static final ReentrantLock didLock;

  public static final Condition didCondition;

  public static final List<Function1<String,Boolean>> urlFilters;

  /**
   * volatile because the receiver writes it outside didLock.
   */
  public static volatile String cachedDid;

}
