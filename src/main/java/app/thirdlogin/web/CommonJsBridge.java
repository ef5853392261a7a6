/*
 * Handles four web bridge calls: synchronous user info, closing the page, showing a toast, and an
 * asynchronous HTTP fetch made through a Retrofit service. Synchronous calls return their
 * BridgeResponse directly. fetch returns nothing and later answers through the PageHost that the
 * bridge context is cast to. fetch splits the page's URL into a base URL for RetrofitUtils and a
 * path with query, then picks GET, form POST or raw POST. It turns every failure into an error
 * response carrying buildErrorJson's default body.
 */
package app.thirdlogin.web;

import android.app.Activity;
import android.net.Uri;

import app.homework.solve.R;
import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.HttpResponse;
import com.bytedance.retrofit2.ResponseCallback;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.ByteArrayBody;
import com.bytedance.retrofit2.RetrofitUtils;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import app.user.dao.UserEntity;
import app.util.ActivityTracker;
import com.outline.text.builder.LogBuilder;
import app.webview.bridge2.JsBridgeCallback;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.main.sdk.ICommonApi;
import com.fenrozo.commonbusiness.service.account.IUserService;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonJsBridge {
   @BridgeMethod(
      privilege = "protected",
      sync = "SYNC",
      value = "app.getUserInfo"
   )
   public final BridgeResponse getUserInfo$web_release(
      @BridgeParam   ResultReceiver bridgeContext
   ) throws JSONException {
      Logger.i("web-CommonJsBridge", "app.getUserInfo");
      UserEntity user = ServiceRegistry.getService(IUserService.class).getCurrentUser();
      JSONObject result = new JSONObject();
      boolean isLogin;
      if (user != null) {
         isLogin = true;
      } else {
         isLogin = false;
      }

      // Every key is always present. A logged-out user gives
      // {"is_login":false,"user_id":"","nickname":"","avatar_url":"","grade":0}, so the page never
      // has to test for missing fields.
      result.put("is_login", isLogin);
      String value;
      // The numeric user id is sent as a string, so 42 becomes "42".
      if (user != null) {
         value = String.valueOf(user.userId);
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      result.put("user_id", value);
      if (user != null) {
         value = user.nickName;
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      result.put("nickname", value);
      if (user != null) {
         value = user.avatar;
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      result.put("avatar_url", value);
      Integer stuClass;
      if (user != null) {
         stuClass = user.stuClass;
      } else {
         stuClass = null;
      }

      // A missing stuClass, from either no user or a null field, is reported as grade 0.
      int grade;
      if (stuClass != null) {
         grade = stuClass.intValue();
      } else {
         grade = 0;
      }

      result.put("grade", grade);
      return BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, result, null, 2);
   }

   /**
    * Builds the fixed error body used by every fetch failure: error_code -999, message "error",
    * and the given description. When the description is null, a localized string from resources is
    * used instead; all calls in this class pass null.
    */
   public final JSONObject buildErrorJson(String description) {
      try {
         JSONObject error = new JSONObject();
         String text;
         if (description != null) {
            text = description;
         } else {
            text = EventReporter.getString(R.string.a_m);
         }

         error.put("description", text);
         error.put("error_code", -999);
         error.put("message", "error");
         return error;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @BridgeMethod(
      privilege = "public",
      sync = "SYNC",
      value = "view.close"
   )
   public final BridgeResponse close$web_release(
      @BridgeParam   ResultReceiver bridgeContext
   ) {
      Logger.i("web-CommonJsBridge", "view.close");
      // The page's own activity is preferred; when the host has none, the top tracked activity is
      // used instead.
      Activity activity = ((PageHost)bridgeContext).getActivity();
      Object host = activity;
      if (activity == null) {
         host = ActivityTracker.getTopActivity();
      }

      // Only a host implementing JsBridgeCallback receives reportStatus. For any other host
      // nothing happens, yet success is still returned.
      if (host instanceof JsBridgeCallback) {
         JsBridgeCallback callback = (JsBridgeCallback)host;
         callback.reportStatus(1, null);
      }

      return BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, (JSONObject)null, (String)null, 3);
   }

   @BridgeMethod(
      privilege = "protected",
      sync = "ASYNC",
      value = "app.fetch"
   )
   public final void fetch$web_release(
      @BridgeParam   ResultReceiver bridgeContext,
      @BridgeArg("url")   String url,
      @BridgeArg("method")   String method,
      @BridgeArg("header")   JSONObject header,
      @BridgeArg("params")   JSONObject params,
      @BridgeArg("data")   String data,
      @BridgeArg("needCommonParams")   boolean needCommonParams
   ) {
      Logger.i("web-CommonJsBridge", "fetch, data:" + url);
      Logger.d("web-CommonJsBridge", "fetch, method:" + method + ", headers:" + header + ", query:" + params + ", data:" + data + ", cp:" + needCommonParams);
      // Filled from the header JSON only after the URL parses, inside the try below.
      ArrayList headers = new ArrayList();
      // Method names are compared ignoring case, so "GET" and "get" both select the GET branch. A
      // null method matches neither branch and ends in the unsupported-method error.
      boolean isGet = StringsKt.equals("get", method, true);
      String path = null;
      String baseUrl = null;

      try {
         // A null or malformed url throws here and is answered as an error in the catch, before
         // any request is made.
         URL parsedUrl = new URL(url);
         String port;
         // getPort() is -1 when the URL names no port, so the port part is added only for explicit
         // ports. For example, port 8080 adds ":8080" after the host, and no port adds nothing.
         if (parsedUrl.getPort() > 0) {
            port = ":" + parsedUrl.getPort();
         } else {
            port = "";
         }

         // Only scheme, host and port form the base, which always ends with a slash; the path and
         // query are carried separately in path and handed to the api calls.
         baseUrl = parsedUrl.getProtocol() + "://" + parsedUrl.getHost() + port + "/";
         StringBuilder pathBuilder = new StringBuilder();
         pathBuilder.append(parsedUrl.getPath());
         String query;
         // Query parameters from params are used only when the url has no query of its own. A url
         // that already has one keeps it, and params are ignored.
         if (parsedUrl.getQuery() == null) {
            if (params != null && params.keys().hasNext()) {
               StringBuilder queryBuilder = new StringBuilder();
               queryBuilder.append("?");
               // Parameters are appended to a builder made from the original url, and only the
               // resulting query text is kept. For example, params {"a":"1","b":"2"} on a url
               // without a query add "?a=1&b=2" in the order of the params keys.
               Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
               Iterator<String> keys = params.keys();

               while(keys.hasNext()) {
                  String key = keys.next();
                  uriBuilder.appendQueryParameter(key, params.optString(key));
               }

               query = queryBuilder.append(uriBuilder.build().getQuery()).toString();
            } else {
               query = "";
            }
         } else {
            query = "?" + parsedUrl.getQuery();
         }

         path = pathBuilder.append(query).toString();
         // Each header value is taken with optString, so non-string JSON values are sent as their
         // string form.
         if (header != null) {
            Iterator<String> headerNames = header.keys();

            while(headerNames.hasNext()) {
               String name = headerNames.next();
               headers.add(new Header(name, header.optString(name)));
            }
         }
      } catch (Exception e) {
         if (Logger.debug()) {
            e.printStackTrace();
         }
         ((PageHost)bridgeContext).sendResult(BridgeResponse.Companion.error(e.getMessage(), this.buildErrorJson(null)));
         return;
      }

      Logger.d("web-CommonJsBridge", "fetch, path:" + path + ", headers:" + headers + ", paramsMap:" + data);
      // A new service instance is created for the base URL parsed above on every fetch.
      ICommonApi api = RetrofitUtils.createService(baseUrl, ICommonApi.class);
      Call<String> call;
      if (isGet) {
         call = api.get(-1, path, headers, needCommonParams);
      } else if (StringsKt.equals("post", method, true)) {
         String headerContentType;
         if (header != null) {
            // Content-Type is looked up with that exact key, so a header written in another case
            // is not found and the JSON default applies.
            headerContentType = header.optString("Content-Type", null);
         } else {
            headerContentType = null;
         }

         String contentType;
         if (headerContentType != null) {
            contentType = headerContentType;
         } else {
            contentType = "application/json; charset=utf-8";
         }

         // The check is case-sensitive. Any type containing form-urlencoded sends data as form
         // fields; everything else is sent as raw bytes.
         if (StringsKt.contains(contentType, "form-urlencoded", false)) {
            Map<String, String> form = new LinkedHashMap<>();

            try {
               JSONObject formJson;
               // A null data becomes an empty string here, which JSONObject rejects, so a missing
               // body also ends in an empty form.
               if (data == null) {
                  formJson = new JSONObject("");
               } else {
                  formJson = new JSONObject(data);
               }

               Iterator<String> keys = formJson.keys();

               while(keys.hasNext()) {
                  String key = keys.next();
                  // Values are converted with optString, so {"n":1} is sent as the field n with
                  // value "1".
                  form.put(key, formJson.optString(key));
               }
            } catch (Exception ignored) {
               // a body that is not a JSON object is sent as an empty form
            }

            call = api.postForm(-1, path, form, headers, needCommonParams);
         } else {
            byte[] body;
            if (data != null) {
               // Raw bodies are encoded as UTF-8 and tagged with the chosen content type; a null
               // data gives a null byte array.
               body = data.getBytes(Charsets.UTF_8);
            } else {
               body = null;
            }

            call = api.postData(-1, path, new ByteArrayBody(contentType, body, new String[0]), headers, needCommonParams);
         }
      } else {
         // Any method other than GET or POST is rejected at once with an error naming it, and no
         // request is made.
         call = null;
         ((PageHost)bridgeContext).sendResult(BridgeResponse.Companion.error("unsupported method: " + method, this.buildErrorJson(null)));
         return;
      }

      if (call != null) {
         // enqueue runs the request asynchronously, and each callback below sends the page one
         // answer.
         call.enqueue(new ResponseCallback<String>() {
            @Override
            public void onFailure(Call<String> failedCall, Throwable t) {
               StringBuilder message = LogBuilder.start("fetch, onResponse:onFailure, ");
               String causeText = null;
               // Only the cause's text is logged, and it stays null when the failure has no cause;
               // the page gets the failure's own message.
               Throwable cause = t.getCause();
               if (cause != null) {
                  causeText = cause.toString();
               }

               LogBuilder.appendAndLog(message, causeText, "web-CommonJsBridge");
               BridgeResponse result = BridgeResponse.Companion.error(t.getMessage(), CommonJsBridge.this.buildErrorJson(null));
               ((PageHost)bridgeContext).sendResult(result);
            }

            @Override
            public void onResponse(Call<String> finishedCall, HttpResponse<String> response) {
               Exception error;
               try {
                  Logger.d("web-CommonJsBridge", "fetch, onResponse:success");
                  JSONObject json = new JSONObject();
                  // The reply is {"code": HTTP status, "response": parsed body}. The status is
                  // passed as data, so any status that reaches this callback still produces a
                  // success response.
                  json.put("code", response.raw.code);

                  try {
                     json.put("response", new JSONObject(response.body));
                  } catch (Exception ignored) {
                     // a body that is not a JSON object is left out
                  }

                  Logger.d("web-CommonJsBridge", "fetch, onResponse:success, res:" + json);
                  BridgeResponse result = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, json, null, 2);
                  ((PageHost)bridgeContext).sendResult(result);
                  return;
               } catch (Exception e) {
                  error = e;
               }

               // Reached only when building or sending the success reply threw; the page then
               // receives an error with that exception's message.
               Logger.i("web-CommonJsBridge", "fetch, onResponse:exception");
               if (Logger.debug()) {
                  error.printStackTrace();
               }

               BridgeResponse result = BridgeResponse.Companion.error(error.getMessage(), CommonJsBridge.this.buildErrorJson(null));
               ((PageHost)bridgeContext).sendResult(result);
            }
         });
      }

   }

   @BridgeMethod(
      privilege = "public",
      sync = "SYNC",
      value = "view.toast"
   )
   public final BridgeResponse toast$web_release(
      @BridgeParam   ResultReceiver bridgeContext,
      @BridgeArg("text")   String text
   ) {
      LogBuilder.debugJoin("view.toast: ", text, "web-CommonJsBridge");
      // A null text shows no toast but still returns success.
      if (text != null) {
         ToastUtils.instance.showWithAppContext(text);
      }

      return BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, (JSONObject)null, (String)null, 3);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast lets the checked JSONException from buildErrorJson leave it without a
      // throws clause.
      throw (T) thrown;
   }
}
