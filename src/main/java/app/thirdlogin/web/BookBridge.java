/*
 * Exposes two asynchronous web bridge calls that hand work to the book collection service and
 * answer the page from that service's callback. Each call casts the bridge context to a PageHost
 * and needs the host's activity. It sends a response through sendResult whenever the service
 * invokes its callback. A checked JSONException raised while building the JSON is rethrown
 * unchanged through sneakyThrow.
 */
package app.thirdlogin.web;

import android.app.Activity;

import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import app.scan.ScanResultEvent;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class BookBridge {
   /**
    * Shared instance; the class has no fields, so each call depends only on its arguments.
    */
   public static final BookBridge INSTANCE = new BookBridge();

   @BridgeMethod(
      privilege = "public",
      sync = "ASYNC",
      value = "book.scanISBN"
   )
   public final void scanISBN$web_release(
      @BridgeParam   ResultReceiver bridgeContext
   ) {
      PageHost host = (PageHost)bridgeContext;
      Activity activity = host.getActivity();
      // Without an activity the service is never called and the page gets no response at all.
      if (activity != null) {
         ServiceRegistry.getService(IBookCollectionService.class).scanBook(activity, new Function2<ScanResultEvent, String, Unit>() {
            @Override
            public Unit invoke(ScanResultEvent event, String isbn) {
               try {
                  JSONObject result;
                  BridgeResponse response;
                  // The scan event picks the reply. The manual-input button yields success
                  // {"manualInput":true}, and a successful scan yields success {"isbn": scanned
                  // text}. Any other event is reported as an error whose JSON carries the message
                  // "user cancel".
                  switch (event) {
                     case SCAN_RESULT_BTN_CLICK:
                        result = new JSONObject();
                        result.put("manualInput", true);
                        response = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, result, null, 2);
                        break;
                     case SCAN_RESULT_SCAN_SUCCESS:
                        result = LogBuilder.jsonOf("isbn", isbn);
                        response = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, result, null, 2);
                        break;
                     default:
                        JSONObject error = LogBuilder.jsonOf("message", "user cancel");
                        response = BridgeResponse.Companion.errorWithDefaults(BridgeResponse.Companion, null, error, 1);
                        break;
                  }

                  host.sendResult(response);
                  return Unit.INSTANCE;
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            }
         });
      }

   }

   /**
    * Registered under the page-side name view.pickOptionFromListWithNav although the Java method
    * is named for publishers; pages must call it by the annotation value.
    */
   @BridgeMethod(
      privilege = "public",
      sync = "ASYNC",
      value = "view.pickOptionFromListWithNav"
   )
   public final void selectPublisher$web_release(
      @BridgeParam   ResultReceiver bridgeContext
   ) {
      PageHost host = (PageHost)bridgeContext;
      Activity activity = host.getActivity();
      if (activity != null) {
         ServiceRegistry.getService(IBookCollectionService.class).choosePublisher(activity, new Function2<PB_Demand$OptionDetail, Boolean, Unit>() {
            @Override
            public Unit invoke(PB_Demand$OptionDetail detail, Boolean picked) {
               try {
                  JSONObject result = new JSONObject();
                  boolean userPicked;
                  // A null picked flag counts as false, so userPicked is always a real boolean in
                  // the result.
                  if (picked != null) {
                     userPicked = picked.booleanValue();
                  } else {
                     userPicked = false;
                  }

                  result.put("userPicked", userPicked);
                  // pickedOption is added only when an option came back. Null key or desc become
                  // empty strings, while disable and enumNum are copied as they are. For example,
                  // key "p1" with a null desc gives "key":"p1","desc":"".
                  if (detail != null) {
                     JSONObject option = new JSONObject();
                     String key = detail.key;
                     option.put("key", key == null ? "" : key);
                     String desc = detail.desc;
                     option.put("desc", desc == null ? "" : desc);
                     option.put("disable", detail.disable);
                     option.put("enumNum", detail.enumNum);
                     result.put("pickedOption", option);
                  }

                  // Every outcome here is a success response; the page tells cases apart only by
                  // userPicked and whether pickedOption is present.
                  host.sendResult(BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, result, null, 2));
                  return Unit.INSTANCE;
               } catch (Throwable t) {
                  throw sneakyThrow(t);
               }
            }
         });
      }

   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable escapes as it
      // is. The RuntimeException return type lets callers write throw sneakyThrow(t) so that
      // branch is known to end.
      throw (T) thrown;
   }
}
